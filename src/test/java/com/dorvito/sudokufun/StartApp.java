package com.dorvito.sudokufun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app (mvn -q test -Dtest=StartApp): SudokuActivity runs in Robolectric until the
 * cover has faded in, then the window is written to a PNG (-Dshot=path, default target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		AppDriver app = new AppDriver().until(SceneManager.COVER_SCENE);
		System.out.println("Screen: " + app.screenshot(System.getProperty("shot", "target/start.png")).getAbsolutePath());
	}
}
