/*
 * A static holder whose setter replaces the shared string array.
 */
package com.app.lib.core.common.base.config;

public class Config {
    private static String[] values;

    public static void setValues(String[] values) {
        Config.values = values;
    }
}
