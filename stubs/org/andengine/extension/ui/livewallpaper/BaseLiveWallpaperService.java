// AndEngine live wallpaper stand-in: draws nothing; builds the game when created, and while visible
// updates the scene about every 1/60 s on the main looper.
package org.andengine.extension.ui.livewallpaper;

import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {
	private final org.andengine.engine.Engine mEngine = new org.andengine.engine.Engine();
	private final Handler mHandler = new Handler();
	private long mLastFrame;
	private final Runnable mFrame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			mEngine.getScene().onUpdate((now - mLastFrame) / 1000f);
			mLastFrame = now;
			mHandler.postDelayed(this, 16);
		}
	};

	public org.andengine.engine.Engine getEngine() { return mEngine; }
	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return new VertexBufferObjectManager(); }
	protected void onOffsetsChanged(int pXPixelOffset) { }

	public void onCreate() {
		super.onCreate();
		try {
			// The callback does nothing, and the scene is built right after without waiting for
			// it. AndEngine moves on to onCreateScene only once this callback is called.
			onCreateResources(() -> { });
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		mEngine.setScene(onCreateScene());
		onPopulateScene(mEngine.getScene());
	}

	protected void onResume() {
		onPause();
		mLastFrame = SystemClock.uptimeMillis();
		mHandler.postDelayed(mFrame, 16);
	}

	protected void onPause() { mHandler.removeCallbacks(mFrame); }

	public Engine onCreateEngine() {
		return new Engine() {
			public void onVisibilityChanged(boolean pVisible) {
				if (pVisible) onResume(); else onPause();
			}

			public void onOffsetsChanged(float pXOffset, float pYOffset, float pXStep, float pYStep, int pXPixels, int pYPixels) {
				BaseLiveWallpaperService.this.onOffsetsChanged(pXPixels);
			}
		};
	}
}
