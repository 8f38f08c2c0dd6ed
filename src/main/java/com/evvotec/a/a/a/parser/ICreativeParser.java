/*
 * One parser step: decode bytes into data, test whether it accepts that data, convert accepted
 * data into a Creative, or offer a fallback ParserState.
 */
package com.evvotec.a.a.a.parser;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface ICreativeParser<PD> {
    @Nullable PD decode(@NonNull byte[] bytes);

    boolean accepts(@NonNull Object data);

    @Nullable Creative toCreative(@NonNull PD data);

    @Nullable ParserState getFallback(@NonNull Object data);
}
