/*
 * Adds the preferences from the wallpaper_settings XML to the shared settings screen it extends.
 */
package com.gg.wallpaper.starsky;

import android.os.Bundle;

public class WallpaperSettings extends com.gg.wallpaper.WallpaperSettings {

	 @Override
     protected void onCreate( Bundle icicle ) {
		 super.onCreate(icicle);
		 addPreferencesFromResource(R.xml.wallpaper_settings);
	 }

}
