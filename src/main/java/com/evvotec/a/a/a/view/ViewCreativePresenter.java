/*
 * A CreativePresenter subtype that adds no behavior of its own.
 */
package com.evvotec.a.a.a.view;

import android.content.Context;

public abstract class ViewCreativePresenter extends CreativePresenter {
    public ViewCreativePresenter(Context context) {
        super(context);
    }
}
