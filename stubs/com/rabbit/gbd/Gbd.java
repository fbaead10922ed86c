/*
 * Stand-in for the 2D engine com.rabbit.gbd, which cannot be had here: it keeps only the members
 * that the game calls. CCAndroidApplication.initialize fills these fields.
 */
package com.rabbit.gbd;

import com.rabbit.gbd.application.CCAndroidApplication;
import com.rabbit.gbd.audio.CCAudio;
import com.rabbit.gbd.files.CCFiles;
import com.rabbit.gbd.graphics.CCGraphics;
import com.rabbit.gbd.graphics.g2d.CCCanvas;

public class Gbd {
	public static CCAndroidApplication app;
	public static CCGraphics graphics;
	public static CCCanvas canvas;
	public static CCAudio audio;
	public static CCFiles files;
}
