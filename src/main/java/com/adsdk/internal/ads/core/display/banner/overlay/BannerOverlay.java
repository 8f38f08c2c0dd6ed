/*
 * Its constructor does all the work: it passes the state's listener to the view through the
 * callback.
 */
package com.adsdk.internal.ads.core.display.banner.overlay;

class BannerOverlay {
    // Hands the state's overlay to the view as its controller.
    BannerOverlay(AdOverlayView view, BannerState state, OverlayCallback callback) {
        callback.setController(state.getOverlay());
    }
}
