/*
 * Drives the launcher activity under Robolectric's native graphics mode and reports what it shows;
 * it asserts nothing, so it is a run for inspection rather than a check. Loading is polled: the
 * test sleeps and drains the main looper until every visible grid cell's thumbnail has a drawable.
 * It then reads pixels from each bitmap and rasterises the whole window into a PNG.
 */
package com.mivorio.dev565496.app534642;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric, its host here: launches Gallery74133 as the launcher would, lets
 * the thumbnails load, prints what the grid shows and saves a screenshot to target/start.png.
 * Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Gallery74133 gallery = Robolectric.buildActivity(Gallery74133.class, launcher).setup().get();
		GridView grid = (GridView) gallery.findViewById(R.id.grid);
		// Up to 200 rounds of a 10 ms sleep plus a main-looper drain, about 2 s in all; running
		// out is not a failure, and the report below then shows cells as not loaded.
		for (int i = 0; i < 200 && !loaded(grid); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		for (int i = 0; i < grid.getChildCount(); i++) {
			ImageView thumbnail = (ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail);
			BitmapDrawable image = (BitmapDrawable) thumbnail.getDrawable();
			// getPixel(48, 48) needs each bitmap to be at least 49 x 49 pixels, or it throws.
			System.out.println("thumbnail " + i + ": " + (image == null ? "not loaded" : image.getBitmap().getWidth()
					+ " x " + image.getBitmap().getHeight() + ", centre colour #" + Integer.toHexString(image.getBitmap().getPixel(48, 48))));
		}
		View decor = gallery.getWindow().getDecorView();
		// Sized from the decor view as setup() laid it out; a zero width or height makes
		// createBitmap throw.
		Bitmap screenshot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(screenshot));
		File file = new File("target/start.png");
		FileOutputStream out = new FileOutputStream(file);
		screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screenshot: " + file.getAbsolutePath());
	}

	/**
	 * An empty grid counts as not loaded, so the wait cannot end before the adapter has created
	 * any cells.
	 */
	private static boolean loaded(GridView grid) {
		if (grid.getChildCount() == 0) {
			return false;
		}
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable() == null) {
				return false;
			}
		}
		return true;
	}
}
