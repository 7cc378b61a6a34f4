/*
 * Serves as the base of an AndEngine live wallpaper: it makes an empty scene, has the subclass
 * fill it in loadScene, then listens to the default SharedPreferences. Setting changes, resumes
 * and scrolling only record state (reload, restart, deltaX) for the subclass's frame code to act
 * on. The nested helpers give that code a slide paced in seconds per pixel and a rotation spread
 * over a fixed duration.
 */
package com.gg.wallpaper;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;

public abstract class WallpaperBase extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener {

	protected Scene scene;
	// the launcher's x pixel offset
	protected float deltaX;
	// a setting changed: the next onResume applies it
	protected boolean reload;
	// the wallpaper became visible: the next frame is skipped
	protected boolean restart;

	public abstract void loadScene();

	@Override
	public Scene onCreateScene() {
		// Kept in the field as well as returned, so subclasses reach the same scene the engine
		// runs.
		return scene = new Scene();
	}

	@Override
	public void onPopulateScene( Scene pScene ) {
		loadScene();
		// Registered after loadScene, so preference writes made while loading set no reload.
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged( SharedPreferences sharedPreferences, String key ) {
		// The key is ignored: any change to any preference just sets the flag.
		reload = true;
	}

	@Override
	protected void onResume() {
		// Clears reload, so anything acting on it must read it before this runs.
		reload = false;
		restart = true;
		super.onResume();
	}

	@Override
	protected void onOffsetsChanged( int xPixelOffset ) {
		deltaX = xPixelOffset;
	}

	// Slides a sprite from where it stands, one pixel every getFrameTime() seconds.
	protected abstract static class SlideAnimator implements IUpdateHandler {
		private final Sprite sprite;
		private final float startX, startY;
		private float frameTime;

		public SlideAnimator( Sprite sprite, Integer speed ) {
			this.sprite = sprite;
			startX = sprite.getX();
			startY = sprite.getY();
			setSpeed(speed);
		}

		/**
		 * Speed 4 gives 0.25 s per pixel; a null speed throws on unboxing, and 0 gives an infinite
		 * frame time.
		 */
		public void setSpeed( Integer speed ) { frameTime = 1f / speed; }
		public Sprite getSprite() { return sprite; }
		public float getStartX() { return startX; }
		public float getStartY() { return startY; }
		public float getFrameTime() { return frameTime; }
	}

	// Turns its entity by the degrees over the duration in seconds, then is finished.
	protected static class MyRotationByModifier implements IEntityModifier {
		private final float duration, degrees;
		private float elapsed;

		public MyRotationByModifier( float duration, float degrees ) {
			this.duration = duration;
			this.degrees = degrees;
		}

		public float onUpdate( float pSecondsElapsed, Entity pEntity ) {
			// With duration 2, degrees 10, 1.5 s elapsed and a 1 s step, used is 0.5, the entity
			// turns 2.5 degrees, and 0.5 is returned, leaving a loop 0.5 s for the next round.
			float used = Math.min(pSecondsElapsed, duration - elapsed);
			// Snapping to duration on the last step, instead of adding, keeps isFinished exact
			// despite float rounding.
			elapsed = used < pSecondsElapsed ? duration : elapsed + used;
			pEntity.setRotation(pEntity.getRotation() + degrees * used / duration);
			return used;
		}

		public boolean isFinished() { return elapsed >= duration; }
		public void reset() { elapsed = 0; }
	}
}
