/*
 * Holds one process-wide enabled flag, switched on when the class loads; the class also serves as
 * a fallback ParseResult.
 */
package com.evvotec.a.a.a.parser;

public class ParserState implements ParseResult {
    private static boolean enabled;

    static {
        if (!isEnabled()) setEnabled(true);
    }

    public static void setEnabled(boolean b) {
        enabled = b;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDisabled() {
        return !isEnabled();
    }
}
