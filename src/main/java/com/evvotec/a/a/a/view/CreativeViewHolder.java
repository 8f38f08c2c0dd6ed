/*
 * Binds a layout, a view that is also a CreativeView, and its creative, leaving rendering and
 * readiness to subclasses; it also keeps a static flags value shared by all holders.
 */
package com.evvotec.a.a.a.view;

import android.support.annotation.NonNull;
import android.view.View;

import com.sdk.core.internal.module.common.BaseLayout;
import com.evvotec.a.a.a.parser.Creative;

public abstract class CreativeViewHolder<V extends View & CreativeView, C extends Creative> {
    @NonNull
    private BaseLayout loader;
    @NonNull
    private V view;
    @NonNull
    private C creative;

    private static int flags;
    static { if (getFlags() == 0) setFlags(112); }

    public static void setFlags(int flags) {
        CreativeViewHolder.flags = flags;
    }

    public static int getFlags() {
        return flags;
    }

    public static int getFallbackFlags() {
        // Returns 108 only while flags is 0, for example after setFlags(0); otherwise returns 0.
        return getFlags() == 0 ? 108 : 0;
    }

    public CreativeViewHolder(@NonNull BaseLayout loader, @NonNull V view, @NonNull C creative) {
        this.loader = loader;
        this.view = view;
        this.creative = creative;
    }

    public abstract void render();

    public abstract boolean isReady();

    protected BaseLayout getLoader() {
        return loader;
    }

    protected final V getView() {
        return view;
    }

    protected C getCreative() {
        return creative;
    }
}
