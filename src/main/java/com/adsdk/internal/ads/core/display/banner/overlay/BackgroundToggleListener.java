/*
 * Switches an ad overlay button between the background it was created with and a bitmap background
 * loaded by key, flipping the overlay's shared expanded flag on each click. On a click, the
 * listener reads that flag to pick a branch, sets the matching background, and stores the new
 * state. It then notifies the overlay's controller, if one exists: updateContent when turning off
 * and onToggleOn when turning on.
 */
package com.adsdk.internal.ads.core.display.banner.overlay;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import com.adsdk.internal.ads.core.util.graphics.AssetBitmaps;

class BackgroundToggleListener implements View.OnClickListener {
    /**
     * Set once in the static block and passed to AssetBitmaps.getBitmap whenever the toggle turns
     * on.
     */
    private static final String BITMAP_KEY;
    final AdOverlayView overlayView;
    /**
     * Restored on the button whenever the toggle turns off.
     */
    private final Drawable defaultBackground;
    private final ImageButton button;

    // Decodes the bitmap key at class load
    static {
        char[] charArray = ""
                .toCharArray();
        int length = charArray.length;
        int i = 0;
        if (length > 0) {
            do {
                char c = charArray[i];
                char c2 = 93;
                // Each character is XORed with a per-position value that cycles every seven
                // positions and is itself XORed with '~'; positions 0 and 6 of each cycle use 93.
                switch (i % 7) {
                    case 0:
                        break;
                    case 1:
                        c2 = 'a';
                        break;
                    case 2:
                        c2 = 'U';
                        break;
                    case 3:
                        c2 = ',';
                        break;
                    case 4:
                        c2 = 6;
                        break;
                    case 5:
                        c2 = 'M';
                        break;
                    default:
                        c2 = 93;
                        break;
                }
                charArray[i] = (char) (c ^ (c2 ^ '~'));
                i++;
            } while (length > i);
        }
        BITMAP_KEY = new String(charArray).intern();
    }

    BackgroundToggleListener(AdOverlayView adOverlayView, ImageButton imageButton, Drawable drawable) {
        this.overlayView = adOverlayView;
        this.button = imageButton;
        this.defaultBackground = drawable;
    }

    @Override
    public void onClick(View view) {
        // Read once before branching, so both branches apply the same compat rule.
        int compatMode = AdOverlayView.getCompatMode();
        if (this.overlayView.expanded) {
            // setBackground exists only from API 16, so older versions use setBackgroundDrawable
            // alone; a nonzero compat mode also applies the older call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.button.setBackground(this.defaultBackground);
                if (compatMode != 0) {
                    this.button.setBackgroundDrawable(this.defaultBackground);
                }
            } else {
                this.button.setBackgroundDrawable(this.defaultBackground);
            }
            // The flag changes only after the background, so the controller sees the new state
            // when called.
            this.overlayView.expanded = false;
            if (AdOverlayView.getController(this.overlayView) != null) {
                AdOverlayView.getController(this.overlayView).updateContent();
            }
            return;
        }
        // A new BitmapDrawable wraps the keyed bitmap on every turn-on rather than being reused.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(AssetBitmaps.getBitmap(BITMAP_KEY));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.button.setBackground(bitmapDrawable);
            if (compatMode != 0) {
                this.button.setBackgroundDrawable(bitmapDrawable);
            }
        } else {
            this.button.setBackgroundDrawable(bitmapDrawable);
        }
        this.overlayView.expanded = true;
        if (AdOverlayView.getController(this.overlayView) != null) {
            AdOverlayView.getController(this.overlayView).onToggleOn();
        }
    }
}
