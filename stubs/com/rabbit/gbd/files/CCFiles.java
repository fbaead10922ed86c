/*
 * Stand-in for the engine's file access (com.rabbit.gbd): internal files are the app's assets.
 */
package com.rabbit.gbd.files;

import com.rabbit.gbd.Gbd;

import java.io.IOException;
import java.io.InputStream;

public class CCFiles {
	/**
	 * Opens an asset; doubled slashes in the path count as one, so "bg//cover.tex" is bg/cover.tex.
	 */
	public InputStream internal(String path) {
		try {
			return Gbd.app.getAssets().open(path.replaceAll("/+", "/"));
		} catch (IOException e) {
			throw new IllegalArgumentException("no asset " + path, e);
		}
	}
}
