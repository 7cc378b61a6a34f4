package com.gg.wallpaper.starsky;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
