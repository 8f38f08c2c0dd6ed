/*
 * A FrameLayout that adds nothing; it has only the code constructor and no AttributeSet one, so
 * XML inflation cannot create it.
 */
package com.sdk.core.internal.module.common;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layout that a creative is shown in.
 */
public class BaseLayout extends FrameLayout {
    public BaseLayout(Context context) {
        super(context);
    }
}
