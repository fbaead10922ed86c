/*
 * Stand-in for the engine's picture (com.rabbit.gbd): an image decoded from a file.
 */
package com.rabbit.gbd.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class CCPicture {
	public enum Format {
		RGB888
	}

	public Bitmap bitmap;

	public CCPicture(InputStream in) {
		bitmap = BitmapFactory.decodeStream(in);
		try {
			in.close();
		} catch (IOException e) {
			// the image is already read
		}
	}

	/**
	 * The canvas keeps its own copy, so the picture's image can go.
	 */
	public void dispose() {
		bitmap = null;
	}
}
