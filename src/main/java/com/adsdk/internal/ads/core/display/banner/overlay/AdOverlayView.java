/*
 * Builds a full-screen black ad overlay whose children are placed by RelativeLayout rules. It
 * shows either a content view sized from the state's layout or, when there is no content, a top
 * bar of text labels. It also adds a close icon at the bottom-right and, for skippable states, a
 * disabled skip button stacked above that icon. The constructor reads one BannerState and calls
 * the private builders in a fixed order; the close button must come before the skip button,
 * because the skip button is anchored to the close button's id. A static compatMode counter,
 * shared by all instances, is read by several builders and raised whenever Config has no instance.
 */
package com.adsdk.internal.ads.core.display.banner.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvotec.a.a.a.view.BannerCallback;
import com.adsdk.internal.ads.core.display.banner.Config;
import com.adsdk.internal.ads.core.util.graphics.AssetBitmaps;

public abstract class AdOverlayView extends RelativeLayout implements BannerCallback {
    /**
     * Static, so a single value is shared by every overlay in the process; it persists across
     * instances and only grows through the constructor's increment.
     */
    private static int compatMode;
    protected float density;
    protected int buttonSize;
    protected RelativeLayout container;
    private BannerOverlay bannerHelper;
    protected BannerContent contentView;
    @Nullable protected Button actionButton;
    protected View infoView;
    protected ImageButton closeButton;
    protected final String titleText;
    protected final String subtitleText;
    protected final String actionText;
    protected final String footerText;
    protected final String hintText;
    private int maxHeight;
    protected boolean expanded;
    /**
     * Assigned only through the static setController accessor below, so it is null unless that
     * accessor has run for this instance.
     */
    private BannerListener controller;
    protected long startTime;

    public AdOverlayView(Context context, BannerState state) {
        super(context);
        // The counter is read once at entry, so the later increment is based on this captured
        // value rather than a fresh read.
        int compatMode = getCompatMode();
        titleText = decodeString(-23963, 32448);
        subtitleText = decodeString(-23966, 2820);
        actionText = decodeString(-23957, 11045);
        footerText = decodeString(-23961, -10796);
        hintText = decodeString(-23965, 21096);
        expanded = false;
        maxHeight = AssetBitmaps.dpToPx(180);
        density = getResources().getDisplayMetrics().density;
        // 36 dp converted to pixels, truncated toward zero; at density 2.0 this gives 72 px, used
        // for both the width and height of the close button.
        buttonSize = (int)(36.0F * density);
        container = createWrapperLayout();
        // Calling super.addView skips any addView override a subclass may define, so the wrapper
        // is attached directly; every later child goes through plain addView.
        super.addView(this.container);
        setBackgroundColor(Color.BLACK);
        if(state.getOverlay() != null) {
            // The helper exists only when the state carries an overlay; otherwise bannerHelper
            // stays null, so code that uses it must allow for that.
            bannerHelper = new BannerOverlay(this, state, new OverlayCallback(this));
        }

        if(state.getContent() != null) {
            contentView = createContentView(state, new ContentCallback(this));
            addView(contentView);
            if(controller != null) {
                controller.prepare();
                controller.putValue(decodeString(-23958, -32200), 1);
            }
        }

        // The text bar is a fallback. When a content view exists, infoView is never created and
        // remains null.
        if(contentView == null) {
            String title = state.getTitle();
            TextView titleView = null;
            if(title != null && !title.isEmpty()) {
                // A null or empty title produces no label, so the bar may end up with one label or
                // with none.
                titleView = createLabel(decodeString(-23964, -23669) + title);
            }

            String subtitle = state.getSubtitle();
            TextView subtitleView = null;
            if(subtitle != null && !subtitle.isEmpty()) {
                subtitleView = createLabelWithSuffix(subtitle, state.getSubtitleSuffix());
            }

            // The argument order puts the subtitle label first, to the left of the title in the
            // horizontal bar.
            infoView = createTitleBar(subtitleView, titleView);
            addView(infoView);
        }

        closeButton = createIconButton();
        addView(closeButton);
        if(state.isSkippable()) {
            actionButton = createSkipButton(closeButton.getId());
            addView(actionButton);
            // Seconds come from integer division and are truncated, so a 5500 ms delay shows as 5
            // and any delay under 1000 ms shows as 0.
            actionButton.setText(decodeString(-23956, 3255) + state.getSkipDelayMillis() / 1000L + decodeString(-23967, -3349));
        }

        // The static counter is raised each time an overlay is built while Config has no instance,
        // and this affects the builders of later overlays.
        if(Config.getInstance() == null) {
            AdOverlayView.setCompatMode(compatMode + 1);
        }

    }

    @SuppressLint("NewApi")
    private Button createSkipButton(int anchorId) {
        Button button = new Button(getContext());
        button.setText(decodeString(-23968, -16226));
        button.setTextColor(Color.BLACK);
        button.setTextSize(12.0F);
        button.setTypeface(Typeface.DEFAULT);
        // The 35 dp height is 105 px at density 3.0.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(35.0F * density));
        int compatMode = getCompatMode();
        int padding = (int)(4.0F * density);
        button.setPadding(padding, padding, padding, padding);
        // The button is aligned to the parent's right edge and placed directly above the anchor.
        // The close button must therefore exist with its id before this is called.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ABOVE, anchorId);
        // The bottom margin leaves a gap of 7 dp, or 14 px at density 2.0, between this button and
        // the close icon it sits above.
        params.bottomMargin = (int)(7.0F * density);
        params.rightMargin = (int)(2.0F * density);
        button.setLayoutParams(params);
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.BLUE, Color.BLUE});
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The corner radius is 10 dp, which is 30 px at density 3.0.
        drawable.setCornerRadius(10.0F * density);
        // An alpha of 230 out of 255 leaves the background about 90% opaque.
        drawable.setAlpha(230);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            button.setBackground(drawable);
            if(compatMode == 0) {
                button.setBackgroundDrawable(drawable);
            }
        } else {
            button.setBackgroundDrawable(drawable);
        }

        // The button starts disabled, so it ignores clicks until it is explicitly enabled.
        button.setEnabled(false);
        return button;
    }

    /**
     * A null label is skipped. If both labels are null, an empty bar is still returned and added
     * to the overlay.
     */
    private LinearLayout createTitleBar(@Nullable TextView firstLabel, @Nullable TextView secondLabel) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        // The bar fills the parent's width, wraps its height and is pinned to the top.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        bar.setLayoutParams(params);
        if(firstLabel != null) {
            bar.addView(firstLabel);
        }

        if(secondLabel != null) {
            bar.addView(secondLabel);
        }

        return bar;
    }

    private TextView createLabel(@NonNull String text) {
        TextView label = new TextView(getContext());
        label.setTextColor(Color.WHITE);
        label.setTypeface(Typeface.DEFAULT);
        label.setSingleLine(true);
        label.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int)(2.0F * density);
        params.gravity = Gravity.CENTER_VERTICAL;
        label.setLayoutParams(params);
        label.setText(text);
        return label;
    }

    /**
     * Styled like createLabel, but it is also focusable and requests focus, and it appends the
     * optional suffix directly after the text. For example, "abc" with the suffix "xyz" displays
     * as "abcxyz".
     */
    private TextView createLabelWithSuffix(@NonNull String text, @Nullable String suffix) {
        TextView label = new TextView(getContext());
        label.setTextColor(Color.WHITE);
        label.setTypeface(Typeface.DEFAULT);
        label.setSingleLine(true);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setFocusable(true);
        label.requestFocus();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = (int)(2.0F * density);
        label.setLayoutParams(params);
        label.setText(text);
        if(suffix != null && !suffix.isEmpty()) {
            label.append(suffix);
        }

        return label;
    }

    private BannerContent createContentView(BannerState state, BannerOptions callback) {
        int compatMode = getCompatMode();
        BannerContent content = new BannerContent(this, getContext(), state.getLayout(), state.getContent(), callback);
        // The width always fills the parent, and the height is the layout's height times density.
        // A height of 50 at density 2.0 gives 100 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(density * state.getLayout().getHeight()));
        params.setMargins(0, 0, 0, 0);
        content.setPadding(0, 0, 0, 0);
        // Position 2 anchors the content to the top, anything else to the bottom
        if(state.getLayout().getPosition() == 2) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            if(compatMode == 0) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            }
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        }

        content.setLayoutParams(params);
        return content;
    }

    /**
     * These static accessors give other classes in the package read and write access to the
     * private controller field of a given view.
     */
    static BannerListener getController(AdOverlayView view) {
        return view.controller;
    }

    static void setController(AdOverlayView view, BannerListener controller) {
        view.controller = controller;
    }

    // Hidden strings are not in the project: each gives the blank "", and nothing is decoded.
    private static String decodeString(int index, int key) {
        return "";
    }

    /**
     * Package-level access to the shared static counter. Changes made here are seen by every
     * instance.
     */
    static int getCompatMode() {
        return compatMode;
    }

    static void setCompatMode(int mode) {
        compatMode = mode;
    }

    private RelativeLayout createWrapperLayout() {
        RelativeLayout layout = new RelativeLayout(getContext());
        layout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layout;
    }

    private ImageButton createIconButton() {
        ImageButton button = new ImageButton(getContext());
        // The generated id is what createSkipButton anchors to through RelativeLayout.ABOVE, so it
        // must be set before the skip button is built.
        button.setId(View.generateViewId());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        // The button is pinned to the parent's right and bottom edges.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        button.setLayoutParams(params);
        // The listener's bitmap comes from the app's assets, read through this view's context.
        AssetBitmaps.setContext(getContext());
        // The listener receives the button itself together with the background the button holds at
        // creation time.
        button.setOnClickListener(new BackgroundToggleListener(this, button, button.getBackground()));
        return button;
    }
}
