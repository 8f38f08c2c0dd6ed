package com.norravia.waterdrop;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
