/*
 * Base for loaders that pass a layout request and the accepted creative classes to a fresh
 * CreativeLauncher, which reports back through a callback.
 */
package com.evvotec.a.a.a.view;

import android.content.Context;
import android.support.annotation.NonNull;

import com.evvotec.a.a.a.parser.Creative;

public abstract class CreativeLoader {
    @NonNull
    protected Context context;

    protected abstract HttpRequest getLayout();

    /**
     * Package-private, so only subclasses in this package can call it.
     */
    CreativeLoader(@NonNull Context context) {
        this.context = context;
    }

    public void show(LoadCallback loadCallback) {
        new CreativeLauncher(context).launch(getLayout(), getCreativeClasses(), loadCallback);
    }

    protected abstract Class<? extends Creative>[] getCreativeClasses();

    protected Context getContext() {
        return context;
    }
}
