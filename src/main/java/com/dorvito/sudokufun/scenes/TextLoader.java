/*
 * Static helpers that run half-second fades on the shared canvas: fadeout fades to black, and
 * loadText puts a picture from the bg folder into text slot 0 while fading in.
 */
package com.dorvito.sudokufun.scenes;

import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.CCPicture;
import com.rabbit.gbd.graphics.action.CCActionType;

public class TextLoader {
	
	public static void fadeout() {
		Gbd.canvas.startAction(CCActionType.FadeOutToBlack, 0, 0.5f);
	}

	public static void loadText(String textName) {
		CCPicture picture = new CCPicture(Gbd.files.internal("bg//"
		+ textName));
		Gbd.canvas.startAction(CCActionType.FadeInFromBlack, 0, 0.5f);
		Gbd.canvas.updateTexture(0, picture, 0, 0);
		Gbd.canvas.setTextVisible(0, true);
		// The picture is disposed only after updateTexture has been given it.
		picture.dispose();
	}

}
