/*
 * Prints, without asserting, what the first declared wallpaper service looks like: its label,
 * description and settings activity. It then starts the service by the class name in that
 * metadata, makes it visible, scrolls it to -240 px and runs 20 s of frames. After that it prints
 * each scene child's asset, size, position and rotation, and each setting's title and chosen
 * entry.
 */
package com.gg.wallpaper.starsky;

import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.*;
import android.service.wallpaper.WallpaperService;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

// The phone's part: the picker finds and sets the wallpaper, shows and scrolls it, then opens its settings.
@RunWith(RobolectricTestRunner.class)
public class WallpaperPreview {
	@Test
	public void preview() throws Exception {
		var context = RuntimeEnvironment.getApplication();
		var pm = context.getPackageManager();
		// get(0) takes the first service answering the wallpaper intent and throws if the manifest
		// declares none.
		var info = new WallpaperInfo(context, pm.queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0));
		System.out.println(info.loadLabel(pm) + ": " + info.loadDescription(pm) + "; settings " + info.getSettingsActivity());
		var wallpaper = Robolectric.setupService(Class.forName(info.getServiceName()).asSubclass(Wallpaper.class));
		var engine = wallpaper.onCreateEngine();
		engine.onVisibilityChanged(true);
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, -240, 0);
		// Advances the main looper's clock 20 s, running the frames that are posted every 16 ms in
		// the meantime.
		ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.SECONDS);
		var scene = wallpaper.getEngine().getScene();
		for (int i = 0; i < scene.getChildCount(); i++) {
			// The casts here and below expect only sprites in the scene and only ListPreferences
			// on the screen; anything else throws.
			var s = (Sprite) scene.getChildByIndex(i);
			System.out.printf("%s %.0fx%.0f at %.1f,%.1f rotation %.2f%n", s.getTextureRegion().getTexture().getTextureAtlasSources(),
					s.getWidth(), s.getHeight(), s.getX(), s.getY(), s.getRotation());
		}
		var screen = Robolectric.setupActivity(Class.forName(info.getSettingsActivity()).asSubclass(PreferenceActivity.class)).getPreferenceScreen();
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			var choice = (ListPreference) screen.getPreference(i);
			System.out.println(choice.getTitle() + ": " + choice.getEntry());
		}
	}
}
