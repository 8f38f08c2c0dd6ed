/*
 * Controller calls that the banner overlay view makes while it builds itself and when its buttons
 * are clicked.
 */
package com.adsdk.internal.ads.core.display.banner.overlay;

public interface BannerListener {
    void prepare();

    void putValue(String key, Object value);

    void updateContent();

    void onToggleOn();
}
