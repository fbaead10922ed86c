/*
 * Stand-in for the engine's activity (com.rabbit.gbd). initialize sets up Gbd, gives the activity
 * a layout holding the engine's view and has the renderer create the game; while the activity is
 * resumed a frame loop on the main thread draws about 60 frames a second.
 */
package com.rabbit.gbd.application;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.audio.CCAudio;
import com.rabbit.gbd.files.CCFiles;
import com.rabbit.gbd.graphics.CCGraphics;
import com.rabbit.gbd.graphics.g2d.CCCanvas;
import com.rabbit.gbd.surfaceview.CCUserRenderer;
import com.rabbit.gbd.utils.CCTimer;

public class CCAndroidApplication extends Activity {

	public static final long FRAME_MILLIS = 16;

	public FrameLayout layout;
	public CCUserRenderer renderer;
	public final Handler handler = new Handler(Looper.getMainLooper());
	public boolean running;
	public long lastFrame;

	/** Draws the canvas's last frame, scaled from the app's size to the view's. */
	public static class CCSurface extends View {
		public CCSurface(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas c) {
			c.save();
			c.scale(getWidth() / (float) Gbd.graphics.getAppWidth(),
					getHeight() / (float) Gbd.graphics.getAppHeight());
			Gbd.canvas.draw(c);
			c.restore();
		}
	}

	public final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			CCTimer.setDeltaTime((now - lastFrame) / 1000f);
			lastFrame = now;
			Gbd.canvas.beginFrame();
			Gbd.canvas.update(CCTimer.getDeltaTime());
			renderer.onDrawFrame();
			Gbd.canvas.endFrame();
			Gbd.graphics.view.invalidate();
			if (running)
				handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	/**
	 * layers and maxSprites size the real engine's buffers; the stand-in needs neither.
	 */
	public void initialize(Activity activity, CCUserRenderer renderer, int appWidth, int appHeight,
			int layers, int maxSprites) {
		this.renderer = renderer;
		CCSurface view = new CCSurface(activity);
		layout = new FrameLayout(activity);
		layout.addView(view);
		activity.setContentView(layout);
		Gbd.app = this;
		Gbd.graphics = new CCGraphics(appWidth, appHeight, view);
		Gbd.canvas = new CCCanvas();
		Gbd.audio = new CCAudio();
		Gbd.files = new CCFiles();
		renderer.onCreate();
	}

	public FrameLayout getLayout() {
		return layout;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (renderer == null)
			return;
		renderer.onResume();
		running = true;
		lastFrame = SystemClock.uptimeMillis();
		handler.removeCallbacks(frame);
		handler.postDelayed(frame, FRAME_MILLIS);
	}

	@Override
	protected void onPause() {
		running = false;
		handler.removeCallbacks(frame);
		if (renderer != null)
			renderer.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (renderer != null)
			renderer.onDestory();
		super.onDestroy();
	}
}
