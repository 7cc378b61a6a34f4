// AndEngine stand-in: gives a region its asset's real size.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	/**
	 * pX and pY are ignored, and no asset base path is prefixed. AndEngine places the image at
	 * that position and prefixes the path.
	 */
	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		pAtlas.getTextureAtlasSources().add(pAssetPath);
		return new TextureRegion(pAtlas, options.outWidth, options.outHeight);
	}
}
