/*
 * Keeps process-wide static state: apply replaces the shared string array, and getCurrent returns
 * the shared instance field.
 */
package com.adsdk.ads.core.creative.common.config;

public class Config {
    private static Config current;
    private static String[] values;

    public static Config getCurrent() {
        return current;
    }

    public static void apply(String[] values) {
        Config.values = values;
    }
}
