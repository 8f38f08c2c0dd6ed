/*
 * Static helpers for sizes and images: dpToPx needs no setup, but setContext must run before
 * getBitmap, which reads from the app's assets.
 */
package com.adsdk.internal.ads.core.util.graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmaps {
    private static Context context;

    public static void setContext(Context context) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // held by this static field.
        AssetBitmaps.context = context.getApplicationContext();
    }

    public static int dpToPx(int dp) {
        // Uses the system display density and truncates: 50 dp at density 2.75 gives 137.5, stored
        // as 137.
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    // Null where the app ships no image of that name.
    public static Bitmap getBitmap(String name) {
        try(InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch(IOException e) {
            return null;
        }
    }
}
