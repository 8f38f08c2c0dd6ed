/*
 * Presents a single creative: display builds a view and its holder through subclass hooks and
 * remembers the layout, and dismiss later asks the holder to render. An atomic guard lets only the
 * first display call do this work for the presenter's lifetime.
 */
package com.evvotec.a.a.a.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.view.View;

import com.sdk.core.internal.module.common.BaseLayout;
import com.sdk.core.internal.module.common.errors.DecodeException;
import com.evvotec.a.a.a.parser.Creative;
import com.adsdk.logging.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("NewApi")
public abstract class CreativePresenter extends CreativeLoader {

    protected BaseLayout loader;

    private CreativeViewHolder holder;

    // can display only one creative
    private AtomicBoolean started = new AtomicBoolean(false);

    public CreativePresenter(Context context) {
        super(context);
    }

    protected abstract View createView(Context context, Creative creative) throws DecodeException;

    protected abstract CreativeViewHolder createHolder(BaseLayout loader, View view, Creative creative) throws DecodeException;
    /**
     * Start presenting process and construct the visualization of this creative class.
     *
     */
    @MainThread
    public boolean display(@NonNull BaseLayout loader, Creative creative) {
        boolean displayed = true;
        // Only the first call passes; the guard is never reset, so a failed first attempt still
        // blocks later ones.
        if (started.compareAndSet(false, true)) {
            this.loader = loader;
            try {
                View view = createView(context, creative);
                holder = createHolder(loader, view, creative);
                holder.isReady();
            } catch (Exception e) {
                Logger.log(e);
                displayed = false;
            }
        } else {
            Logger.log(new DecodeException(""));
            displayed = false;
        }
        return displayed;
    }

    @Override
    public Context getContext() {
        return context;
    }

    public void dismiss() {
        // holder stays null if display never ran or createHolder threw, so nothing happens then.
        if (holder != null) holder.render();
    }

    public BaseLayout getLoader() {
        return loader;
    }
}
