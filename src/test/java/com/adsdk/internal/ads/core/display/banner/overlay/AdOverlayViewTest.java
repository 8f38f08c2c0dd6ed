/*
 * Robolectric tests of how AdOverlayView lays out a BannerState: the banner's height and edge, the
 * subtitle-then-title bar, the skip button and the icon button's toggle. A recording controller
 * turns each BannerListener call into a string, so the tests check both which calls happen and
 * their order. build fixes the title texts, a 5999 ms delay and a 50 dp top layout, and varies
 * only the controller, the content and skippable.
 */
package com.adsdk.internal.ads.core.display.banner.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdOverlayViewTest {
    static class Overlay extends AdOverlayView {
        Overlay(Context context, BannerState state) {
            super(context, state);
        }
    }

    static class Controller implements BannerListener {
        final List<String> calls = new ArrayList<>();

        public void prepare() { calls.add("prepare"); }
        /**
         * Records key and value as text, so an empty key with value 1 becomes put =1.
         */
        public void putValue(String key, Object value) { calls.add("put " + key + "=" + value); }
        public void updateContent() { calls.add("update"); }
        public void onToggleOn() { calls.add("on"); }
    }

    private static Overlay build(BannerListener controller, String content, boolean skippable) {
        // Layout(50, 2): 50 dp high, and position 2 pins it to the top.
        BannerState state = new BannerState(controller, content, "Title", "Sub", "!", skippable, 5999L, new BannerState.Layout(50, 2));
        return new Overlay(RuntimeEnvironment.getApplication(), state);
    }

    @Test
    public void contentViewTakesLayoutAndPreparesController() {
        Controller controller = new Controller();
        Overlay view = build(controller, "<p>ad</p>", false);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.contentView.getLayoutParams();
        // The expected height is the view's density times 50, truncated to an int.
        assertEquals((int) (view.density * 50), params.height);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        // Building with content calls prepare and then putValue with an empty key and 1, with no
        // toggle calls.
        assertEquals(Arrays.asList("prepare", "put =1"), controller.calls);
        // When content is given, no title bar is built.
        assertEquals(null, view.infoView);
    }

    @Test
    public void titleBarHoldsSubtitleThenTitle() {
        // Null content makes the view build the title bar instead of web content.
        Overlay view = build(null, null, false);
        LinearLayout bar = (LinearLayout) view.infoView;
        assertEquals("Sub!", ((TextView) bar.getChildAt(0)).getText().toString());
        assertEquals("Title", ((TextView) bar.getChildAt(1)).getText().toString());
        // Not skippable, so no skip button exists.
        assertEquals(null, view.actionButton);
    }

    @Test
    public void skipButtonIsDisabledAboveIconButtonWithWholeSeconds() {
        Overlay view = build(null, null, true);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.actionButton.getLayoutParams();
        // The ABOVE rule names the close button's id, so the skip button sits directly over it.
        assertEquals(view.closeButton.getId(), params.getRules()[RelativeLayout.ABOVE]);
        assertFalse(view.actionButton.isEnabled());
        // 5999 ms shows as 5, so the countdown is in whole seconds, rounded down.
        assertEquals("5", view.actionButton.getText().toString());
    }

    @Test
    public void iconButtonClicksToggleBackgroundAndTellController() {
        Controller controller = new Controller();
        // Null content means the build makes no controller calls, so the list holds only what the
        // clicks send.
        Overlay view = build(controller, null, false);
        Drawable initial = view.closeButton.getBackground();
        view.closeButton.performClick();
        // The first click swaps in a different drawable, and the second puts back the very same
        // object.
        assertNotSame(initial, view.closeButton.getBackground());
        view.closeButton.performClick();
        assertSame(initial, view.closeButton.getBackground());
        // Only the first click, which toggles on, notifies the controller; toggling back off adds
        // no calls.
        assertEquals(Arrays.asList("on", "update"), controller.calls);
    }
}
