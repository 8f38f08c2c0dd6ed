/*
 * Receives a load's outcome: the creative on success, otherwise onFailed with no detail.
 */
package com.evvotec.a.a.a.view;

import com.evvotec.a.a.a.parser.Creative;

/**
 * Called on the main looper.
 */
public interface LoadCallback {
    void onLoaded(Creative creative);

    void onFailed();
}
