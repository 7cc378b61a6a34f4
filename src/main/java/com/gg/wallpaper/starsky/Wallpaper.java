/*
 * Draws a live wallpaper scene with a rotating starry background, a moon that moves sideways with
 * deltaX, and a planet that crosses the screen along a parabola. onCreateResources reads the image
 * choices from preferences and fills three texture atlases. loadScene builds the sprites from
 * those regions, so it must run after onCreateResources. When reload is set on resume, the speeds
 * and images are read again and the planet is rebuilt.
 */
package com.gg.wallpaper.starsky;

import android.preference.PreferenceManager;
import android.util.Log;

import com.gg.wallpaper.WallpaperBase;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.IGameInterface;

public class Wallpaper extends WallpaperBase {

	private static String TAG = Wallpaper.class.getName();
	
	private LoopEntityModifier backgroundRotationModifier;

	private TextureRegion mPlanetRegion;

	private Sprite mPlanetSprite;

	private BitmapTextureAtlas mBackgroundTextureAtlas;

	private BitmapTextureAtlas mPlanetTextureAtlas;

	private BitmapTextureAtlas mMoonTextureAtlas;

	private TextureRegion mBackground;

	private TextureRegion mMoonRegion;

	private Sprite mMoonSprite;

	private PlanetAnimator planetAnimator;

	private Sprite mBackgroundSprite;

	@Override
	public void onCreateResources( IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback ) throws Exception {
		
		// Passing false writes the XML defaults only for keys that were never set, so the user's
		// choices survive each start.
		PreferenceManager.setDefaultValues(this, R.xml.wallpaper_settings, false);

		String planetImage = getPlanetImage();
		String stelleImage = getSkyImage();

		mMoonTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		mPlanetTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		mBackgroundTextureAtlas  = new BitmapTextureAtlas(getTextureManager(), 2048, 2048, TextureOptions.BILINEAR );

		getEngine().getTextureManager().loadTexture(mBackgroundTextureAtlas);
		getEngine().getTextureManager().loadTexture(mMoonTextureAtlas);
		getEngine().getTextureManager().loadTexture(mPlanetTextureAtlas);
		loadImagesInTextures(planetImage, stelleImage);
		//para avisar al servicio que los resources han sido cargado
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void loadScene() {

		// Centres the background horizontally on x 240 and starts it 100 pixels above the top.
		mBackgroundSprite = new Sprite((240f - mBackground.getWidth()/ 2f ), -100, mBackground, getVertexBufferObjectManager());

		// The duration is 10 divided by the sky speed, so the default of 7 gives about 1.43, and a
		// higher speed gives a shorter duration.
		backgroundRotationModifier = new LoopEntityModifier(new MyRotationByModifier(10f/getSkySpeed(),-1));		
		mBackgroundSprite.registerEntityModifier(backgroundRotationModifier);
		scene.attachChild(this.mBackgroundSprite);

		// Places the moon so that its bottom edge sits at y 800.
		mMoonSprite = new Sprite(0, 800f - this.mMoonRegion.getHeight(),this.mMoonRegion, getVertexBufferObjectManager());

		mMoonSprite.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {			
				// Only x follows deltaX; y keeps the value the sprite was created with.
				mMoonSprite.setPosition(deltaX, mMoonSprite.getY());
			}
		});

		addPlanetToScene();		

		scene.attachChild(mMoonSprite);

	}

	private String getSkyImage( ) {
		return PreferenceManager.getDefaultSharedPreferences(this).getString("sky_image", "stellesfondo_rosso.jpg");
	}


	private String getPlanetImage( ) {
		return PreferenceManager.getDefaultSharedPreferences(this).getString("planet_image", "terra.png");
	}

	private void loadImagesInTextures(String planetImage, String stelleImage){
		// Clearing the old sources lets the newly chosen images take position 0,0 when the
		// preferences change.
		mBackgroundTextureAtlas.clearTextureAtlasSources();
		mPlanetTextureAtlas.clearTextureAtlasSources();		
		mBackground = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBackgroundTextureAtlas, this, stelleImage, 0, 0);
		mPlanetRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mPlanetTextureAtlas, this, planetImage, 0, 0 );
		
		//per la luna
		mMoonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMoonTextureAtlas, this, "luna.png", 0, 0);

	}

	private void addPlanetToScene() {

		// Detaching the previous planet keeps repeated calls from leaving several planets in the
		// scene.
		if(mPlanetSprite!=null ){
			scene.detachChild(mPlanetSprite);
		}
		// The planet starts one sprite width to the left of x 0, fully off screen, at y 266.
		float x = -mPlanetRegion.getWidth();
		int y = 266;
		mPlanetSprite = new Sprite(x, y,this.mPlanetRegion, getVertexBufferObjectManager());
		Log.d(TAG, "addPlanetToScene start x["+ x +"]" );
		Log.d(TAG, "addPlanetToScene start y["+ y +"]" );		
		planetAnimator = new  PlanetAnimator( mPlanetSprite );

		mPlanetSprite.registerUpdateHandler( planetAnimator );
		scene.attachChild(mPlanetSprite);
	}

	@Override
	protected void onResume() {

		// A fresh modifier is built because its duration is fixed from the speed when it is
		// created.
		if(reload){
			//modifico la velocità del background
			mBackgroundSprite.unregisterEntityModifier(backgroundRotationModifier);			
			backgroundRotationModifier = new LoopEntityModifier(new MyRotationByModifier(10f/getSkySpeed(),-1));
			mBackgroundSprite.registerEntityModifier(backgroundRotationModifier);
			Log.d(this.getClass().getName(), "getSpeed = " + getSkySpeed() );
			//modifico la velocità del pianeta
			planetAnimator.setSpeed( getPlanetSpeed() );


			Log.d(TAG, "onResume load textures ["+getPlanetImage()+","+getSkyImage()+"]" );
			loadImagesInTextures(getPlanetImage(), getSkyImage());
			addPlanetToScene();	

		} 
		super.onResume();
	}

	private Integer getSkySpeed(){		
		// The speed is stored as a string, so Integer.valueOf throws NumberFormatException if the
		// value is not a whole number.
		return	Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(this).getString( "speed", "7"));		
	}
	private Integer getPlanetSpeed(){
		Integer planetSpeed = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(this).getString( "planet_speed", "4"));
		Log.d(this.getClass().getName(), "planet speed = " + planetSpeed );
		return	planetSpeed;		
	}




	/////////////////
	// INNER CLASS //
	/////////////////
	private  class PlanetAnimator  extends SlideAnimator{
		/**
		 * Distance travelled in the current lap, added to the start x and reset to 0 when the lap
		 * ends.
		 */
		private float xIncrement = 0;

		public PlanetAnimator(Sprite sprite) {
			super(sprite, getPlanetSpeed());
		}
		@Override
		public void reset() {
		}
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// A restart request, or a frame gap above 0.7 seconds, skips this update and clears
			// restart, so the planet does not jump forward after a pause.
			if(restart||pSecondsElapsed>0.7f){
				restart = false;
				Log.d(TAG, "onUpdate pSecondsElapsed["+pSecondsElapsed+"]");
				return;
			}

			float startX = getStartX();
			float x = startX;			
			float y = getStartY();
			// Elapsed time is counted in frame times, so the pace of the planet does not depend on
			// how often frames arrive.
			xIncrement+= (pSecondsElapsed/getFrameTime())  ;
			x+= (deltaX/3f)+ xIncrement ;

			//applyo il parallax
			float xTmp =  xIncrement - (240f + getSprite().getWidth()/2);
			//la distanza del pianeta dal centro dell'asse x
			float distance  = Math.abs(xTmp);
			// For example, a 128-pixel sprite with xIncrement 100 gives xTmp -204, so distance is
			// 6.8, which squared adds 46.24 to y. The offset is 0 at the screen centre, giving an
			// arc.
			distance = distance/30;
			distance = (float) Math.pow(distance, 2);
			//la y è dato da un parabola
			y = y  + distance ;

			//ricomincio il giro
			if(xIncrement>480f-startX+100) xIncrement =0; 

			// The lap restarts once xIncrement exceeds 580 minus startX; with startX -128 that
			// happens past 708.
			getSprite().setPosition(x, y);

		}
	};

}
