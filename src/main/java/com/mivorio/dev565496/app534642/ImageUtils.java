package com.mivorio.dev565496.app534642;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils {

	/**
	 * Zero or below means unknown, and 1024 is used instead.
	 */
	static int maxTextureWidth;
	static int maxTextureHeight;

	static int computeSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		
		int textureWidth = 1024;
		int textureHeight = 1024;
		
		if (maxTextureWidth > 0) {
			textureWidth = maxTextureWidth;
		}
		if (maxTextureHeight > 0) {
			textureHeight = maxTextureHeight;
		}
		
		// The texture size can only lower the limits passed in, never raise them.
		if (1024 > textureWidth) {
			maxWidth = textureWidth;
		}
		if (1024 > textureHeight) {
			maxHeight = textureHeight;
		}
		
		// Double the sample size until the image fits within the limits
		while (height / inSampleSize > maxHeight || width / inSampleSize > maxWidth) {
			inSampleSize *= 2;
		}

		return inSampleSize;
	}

	/**
	 * Decodes a bitmap from the stream, sampled down to fit within 1024 x 1024 and the
	 * maximum texture size. The stream is reset after its bounds have been read.
	 * 
	 * @param data		Image data
	 * @return			The decoded bitmap
	 */
	public static Bitmap decodeSampled(InputStream data) {

		final BitmapFactory.Options options = new BitmapFactory.Options();

		// The first pass fills only outWidth and outHeight and decodes no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(data, null, options);

		options.inSampleSize = computeSampleSize(options, 1024, 1024);

		options.inJustDecodeBounds = false;
		try {
			// The second decode needs the stream back at its start. If reset fails, only a warning
			// is logged and decoding continues from the current position.
			data.reset();
		} catch (IOException e) {
			Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
		}
		
		// BitmapFactory returns null when the data cannot be decoded.
		return BitmapFactory.decodeStream(data, null, options);
	}
}
