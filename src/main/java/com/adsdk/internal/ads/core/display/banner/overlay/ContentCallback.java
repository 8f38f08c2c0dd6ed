package com.adsdk.internal.ads.core.display.banner.overlay;

/**
 * Keeps the overlay view for code that receives this object as BannerOptions.
 */
class ContentCallback implements BannerOptions {
    final AdOverlayView overlayView;

    ContentCallback(AdOverlayView adOverlayView) {
        this.overlayView = adOverlayView;
    }
}
