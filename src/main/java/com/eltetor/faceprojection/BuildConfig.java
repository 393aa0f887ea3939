package com.eltetor.faceprojection;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
