/*
 * Keeps one overlay view so that setController can later give that view its controller.
 */
package com.adsdk.internal.ads.core.display.banner.overlay;

class OverlayCallback {
    final AdOverlayView overlayView;

    OverlayCallback(AdOverlayView adOverlayView) {
        this.overlayView = adOverlayView;
    }

    void setController(BannerListener controller) {
        // Goes through a static AdOverlayView method, passing the view explicitly.
        AdOverlayView.setController(overlayView, controller);
    }
}
