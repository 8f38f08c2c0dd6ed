/*
 * A WebView that loads the banner's content string as UTF-8 HTML while it is being built, with no
 * base URL for relative links to resolve against.
 */
package com.adsdk.internal.ads.core.display.banner.overlay;

import android.content.Context;
import android.webkit.WebView;

class BannerContent extends WebView {
    // Shows the content as HTML.
    BannerContent(AdOverlayView view, Context context, BannerState.Layout layout, String content, BannerOptions options) {
        super(context);
        loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }
}
