package com.gg.wallpaper;

// The settings screen; each wallpaper adds its preferences, kept in the default SharedPreferences.
public class WallpaperSettings extends android.preference.PreferenceActivity {
}
