/*
 * Checks the wallpaper through the stub engine. JUnit makes a new instance per test, so each test
 * starts a fresh service whose onCreate has already built the default scene. The tests drive it
 * with visibility, scroll and settings events, and advance the main looper's clock to run frames.
 * Sprite indices follow attach order: sky 0, planet 1, luna.png 2 by default.
 */
package com.gg.wallpaper.starsky;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;
import java.util.concurrent.TimeUnit;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	Wallpaper wallpaper = Robolectric.setupService(Wallpaper.class);
	WallpaperService.Engine engine = wallpaper.onCreateEngine();
	org.andengine.entity.scene.Scene scene = wallpaper.getEngine().getScene();

	Sprite sprite(int index) { return (Sprite) scene.getChildByIndex(index); }
	/**
	 * Only valid for the default layout: after a reload the planet is child 2, as
	 * changedSettingsApplyWhenShownAgain shows.
	 */
	float planetX() { return sprite(1).getX(); }
	void run(long millis) { ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS); }

	void assertSprite(int index, String image, float x, float y) {
		assertEquals("[" + image + "]", sprite(index).getTextureRegion().getTexture().getTextureAtlasSources().toString());
		assertEquals(x, sprite(index).getX(), 0.1f);
		assertEquals(y, sprite(index).getY(), 0.1f);
	}

	@Test
	public void pickerFindsWallpaperThatShowsDefaultScene() throws Exception {
		var context = RuntimeEnvironment.getApplication();
		var service = context.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
		assertEquals(Manifest.permission.BIND_WALLPAPER, service.serviceInfo.permission);
		var info = new WallpaperInfo(context, service);
		assertEquals(Wallpaper.class.getName(), info.getServiceName());
		assertEquals(WallpaperSettings.class.getName(), info.getSettingsActivity());
		assertEquals(3, scene.getChildCount());
		assertSprite(0, "stellesfondo_rosso.jpg", 240 - 1200 / 2, -100);
		assertSprite(1, "terra.png", -200, 266);
		assertSprite(2, "luna.png", 0, 800 - 400);
	}

	@Test
	public void animatesOnlyWhileVisible() {
		engine.onVisibilityChanged(true);
		run(10_000);
		// 10 s at planet speed 4 moves 40 px; the sky's -7 degrees go with speed 7.
		assertEquals(-7, sprite(0).getRotation(), 0.05f);
		assertEquals(-200 + 40, planetX(), 0.1f);
		engine.onVisibilityChanged(false);
		run(10_000);
		assertEquals(-160, planetX(), 0.1f);
		engine.onVisibilityChanged(true);
		// The wallpaper has been visible for 200 s in all. Being 5 s past the wrap at 4 px/s
		// leaves 20 px, with 0.5 px of slack for frame timing.
		run(190_000);
		// past 480 + 200 + 100 px, after 195 s, it starts over
		assertEquals(-200 + 20, planetX(), 0.5f);
	}

	@Test
	public void skipsFrameAfterResumeOrLongGap() {
		engine.onVisibilityChanged(true);
		run(1_000);
		float x = planetX();
		// One 0.8 s step counts as a long gap, so x must not change for it.
		scene.onUpdate(0.8f);
		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
		// The first frame after becoming visible again is skipped as well.
		run(16);
		assertEquals(x, planetX(), 0);
		run(1_000);
		// A second of frames then moves exactly 4 px, so neither skipped step is made up later.
		assertEquals(x + 4, planetX(), 0.1f);
	}

	@Test
	public void followsHomeScreenScroll() {
		engine.onVisibilityChanged(true);
		run(1_000);
		float x = planetX();
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, -300, 0);
		run(16);
		// luna.png follows the -300 px offset one to one, while the planet moves a third of it:
		// -100.
		assertEquals(-300, sprite(2).getX(), 0);
		assertEquals(x - 100, planetX(), 0.1f);
	}

	@Test
	public void settingsShowFourChoicesWithDefaults() {
		var screen = Robolectric.setupActivity(WallpaperSettings.class).getPreferenceScreen();
		// The preferences must appear on the screen in this order.
		String[] expected = {"sky_image=stellesfondo_rosso.jpg", "planet_image=terra.png", "speed=7", "planet_speed=4"};
		assertEquals(4, screen.getPreferenceCount());
		for (int i = 0; i < 4; i++) {
			var choice = (ListPreference) screen.getPreference(i);
			assertEquals(expected[i], choice.getKey() + "=" + choice.getValue());
		}
	}

	@Test
	public void changedSettingsApplyWhenShownAgain() {
		engine.onVisibilityChanged(true);
		// Each setValue stores its value, so the wallpaper's listener sets reload; nothing changes
		// on screen until the hide and show below.
		var settings = Robolectric.setupActivity(WallpaperSettings.class);
		((ListPreference) settings.findPreference("planet_image")).setValue("marte.png");
		((ListPreference) settings.findPreference("speed")).setValue("10");
		((ListPreference) settings.findPreference("sky_image")).setValue("stellesfondo_blu.jpg");
		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
		run(10_000);
		// There are still three children, so the old sprites are gone; the planet is now last, 40
		// px past its new start after 10 s.
		assertEquals(3, scene.getChildCount());
		assertSprite(2, "marte.png", -150 + 40, 266 + 84.06f);
		assertSprite(0, "stellesfondo_blu.jpg", -360, -100);
		// Speed 10 turns the sky -10 degrees in 10 s, against -7 at the default speed of 7.
		assertEquals(-10, sprite(0).getRotation(), 0.05f);
	}
}
