/*
 * Gives every caller the one static Config instance held by this class.
 */
package com.adsdk.internal.ads.core.display.banner;

public class Config {
    private static Config instance;

    public static Config getInstance() {
        return instance;
    }
}
