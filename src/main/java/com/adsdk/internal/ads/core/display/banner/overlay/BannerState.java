/*
 * An immutable bundle of what an overlay needs to show one banner: the listener that acts as
 * controller, the HTML content, the title texts, the skip settings and a Layout giving height and
 * edge. Every field is final and set once in the constructor, and each getter returns it
 * unchanged, so one state can be shared without copying.
 */
package com.adsdk.internal.ads.core.display.banner.overlay;

public class BannerState {
    public static class Layout {
        private final int height;
        private final int position;

        // The height is in dp; position 2 is the top, anything else the bottom.
        public Layout(int height, int position) {
            this.height = height;
            this.position = position;
        }

        public int getHeight() {
            return height;
        }

        public int getPosition() {
            return position;
        }
    }

    private final BannerListener overlay;
    private final String content;
    private final String title;
    private final String subtitle;
    /**
     * Joined to the subtitle with no space between them: in the overlay test, subtitle Sub with
     * suffix ! shows as Sub!.
     */
    private final String subtitleSuffix;
    private final boolean skippable;
    /**
     * In milliseconds: the overlay test passes 5999 and the skip button reads 5, so the view shows
     * whole seconds, rounded down.
     */
    private final long skipDelayMillis;
    private final Layout layout;

    /**
     * No argument is checked for null; the tests pass a null listener and null content and still
     * build a working view.
     */
    public BannerState(BannerListener overlay, String content, String title, String subtitle, String subtitleSuffix, boolean skippable, long skipDelayMillis, Layout layout) {
        this.overlay = overlay;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.subtitleSuffix = subtitleSuffix;
        this.skippable = skippable;
        this.skipDelayMillis = skipDelayMillis;
        this.layout = layout;
    }

    public BannerListener getOverlay() {
        return overlay;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleSuffix() {
        return subtitleSuffix;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public long getSkipDelayMillis() {
        return skipDelayMillis;
    }

    public Layout getLayout() {
        return layout;
    }
}
