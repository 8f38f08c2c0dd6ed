/*
 * A parsed creative exposing an optional click URL, the parser class behind it, a priority, and a
 * loadability check meant for worker threads.
 */
package com.evvotec.a.a.a.parser;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

public interface Creative extends ParseResult {
    @Nullable String getClickUrl();

    Class<? extends ICreativeParser> getParser();

    @WorkerThread
    boolean isLoadable(@NonNull Context context);

    int getPriority();
}
