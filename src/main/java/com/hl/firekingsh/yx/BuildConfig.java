package com.hl.firekingsh.yx;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
