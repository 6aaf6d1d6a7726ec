/*
 * Checks two parts used by the grid and the viewer, with real decoding: ImageLoader's answers for
 * a missing asset, a first load and a cached load, and the size that ImageUtils.decodeSampled
 * returns for a large image.
 */
package com.mivorio.dev565496.app534642;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * The rules that the grid and the viewer rest on: the loader's cache, and sampling down.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoadingTest {

	@Test
	public void unreadableAssetIsSkippedAndASecondLoadComesFromTheCache() throws Exception {
		// A new loader, so the cache starts empty.
		ImageLoader loader = ImageLoader.create(RuntimeEnvironment.getApplication());
		final BitmapDrawable[] delivered = new BitmapDrawable[1];
		ImageLoadCallback callback = new ImageLoadCallback() {
			@Override
			public void onImageLoaded(BitmapDrawable drawable) {
				delivered[0] = drawable;
			}
		};
		String path = "Gallery74133/gallery_534642_565496_74133/thumb_2.png";
		// A missing asset gives null and does not throw.
		assertNull(loader.load("Gallery74133/missing.png", callback));
		// A first load gives null at once and delivers the drawable to the callback later.
		assertNull(loader.load(path, callback));
		// Sleeps and drains the main looper until delivery, for at most 500 rounds of 10 ms.
		for (int wait = 0; wait < 500 && delivered[0] == null; wait++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(delivered[0]);
		// The second load comes straight back from the cache, so a null callback is enough.
		assertNotNull(loader.load(path, null));
	}

	@Test
	public void decodeSampledHalvesUntilTheImageFits() {
		// 3000 x 1200 comes out 750 x 300: halved twice, a sample of 4, since 1500 x 600 still did
		// not fit.
		Bitmap large = Bitmap.createBitmap(3000, 1200, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		large.compress(Bitmap.CompressFormat.PNG, 100, png);
		Bitmap decoded = ImageUtils.decodeSampled(new ByteArrayInputStream(png.toByteArray()));
		assertEquals(750, decoded.getWidth());
		assertEquals(300, decoded.getHeight());
	}
}
