/*
 * Stand-in for the engine's 2D canvas (com.rabbit.gbd). Each frame it collects the sprites that
 * the game writes and draws them over the background texture in depth order (a higher depth on
 * top), each as its placeholder from the sprite table, then the screen fade.
 *
 * Sprite table (assets, one sprite a line, '#' starts a comment):
 *   group id width height anchorX anchorY shape(R|O) #color #textColor [label|label...]
 * A label is a word ('_' for a space), centred, or "word@x,y" centred on that point of the shape.
 */
package com.rabbit.gbd.graphics.g2d;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.CCPicture;
import com.rabbit.gbd.graphics.action.CCActionType;
import com.rabbit.gbd.graphics.action.OnActionCompleted;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CCCanvas {

	/** One sprite written in a frame. */
	public static class Draw {
		public int id, depth;
		public float x, y, alpha, scalex, scaley, rotation;
		public boolean flipx, flipy;
	}

	public final Map<Integer, CCSprite> sprites = new HashMap<Integer, CCSprite>();
	public List<String[]> table;
	public List<Draw> frame = new ArrayList<Draw>();
	/** The last whole frame, which the screen shows. */
	public List<Draw> shown = new ArrayList<Draw>();

	public int width, height;
	public Bitmap texture;
	public boolean textVisible;

	public OnActionCompleted listener;
	public CCActionType fade;
	public float fadeTime, fadeTimer;
	/** How dark the screen is, from 0 (clear) to 1 (black). */
	public float black = 1;

	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public void loadText(int width, int height, int x, int y, int textureWidth, int textureHeight,
			CCPicture.Format format) {
		this.width = width;
		this.height = height;
	}

	public void updateTexture(int slot, CCPicture picture, int x, int y) {
		texture = picture.bitmap;
	}

	public void setTextVisible(int slot, boolean visible) {
		textVisible = visible;
	}

	public void setCompletionListener(OnActionCompleted listener) {
		this.listener = listener;
	}

	public void startAction(CCActionType type, int slot, float seconds) {
		fade = type;
		fadeTime = seconds;
		fadeTimer = 0;
	}

	/**
	 * Moves the fade on by a frame's time; at its end the listener hears of it.
	 */
	public void update(float delta) {
		if (fade == null)
			return;
		fadeTimer += delta;
		float done = Math.min(1, fadeTimer / fadeTime);
		black = fade == CCActionType.FadeOutToBlack ? done : 1 - done;
		if (done == 1) {
			CCActionType ended = fade;
			fade = null;
			if (listener == null)
				return;
			if (ended == CCActionType.FadeInFromBlack)
				listener.fadeInCompleted();
			else
				listener.fadeOutCompleted();
		}
	}

	/** The same object for an id before and after the table is loaded. */
	public CCSprite getSprite(int id) {
		CCSprite sprite = sprites.get(id);
		if (sprite == null) {
			sprite = new CCSprite();
			sprites.put(id, sprite);
		}
		return sprite;
	}

	public void loadACTBegin(String path) {
		table = new ArrayList<String[]>();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(Gbd.files.internal(path)));
			for (String line; (line = in.readLine()) != null;) {
				line = line.trim();
				if (line.length() > 0 && !line.startsWith("#"))
					table.add(line.split("\\s+"));
			}
			in.close();
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + path, e);
		}
	}

	public void initACT(int group) {
		for (String[] f : table) {
			if (Integer.parseInt(f[0]) != group)
				continue;
			CCSprite s = getSprite(Integer.parseInt(f[1]));
			s.width = Float.parseFloat(f[2]);
			s.height = Float.parseFloat(f[3]);
			s.anchorX = Float.parseFloat(f[4]);
			s.anchorY = Float.parseFloat(f[5]);
			s.oval = f[6].equals("O");
			s.color = Color.parseColor(f[7]);
			s.textColor = Color.parseColor(f[8]);
			s.labels = f.length > 9 ? f[9].replace('_', ' ').split("\\|") : new String[0];
			s.loaded = true;
		}
	}

	public void loadACTEnd() {
		table = null;
	}

	public void writeSprite(int id, float x, float y, int depth) {
		writeSprite(id, x, y, depth, 1, 1, 1, 1, 1, 1, 0, false, false);
	}

	/**
	 * The colour factors r, g and b are all 1 in the game, so only alpha is applied; scale and
	 * rotation (degrees) turn about the anchor.
	 */
	public void writeSprite(int id, float x, float y, int depth, float r, float g, float b,
			float alpha, float scalex, float scaley, float rotation, boolean flipx, boolean flipy) {
		Draw d = new Draw();
		d.id = id;
		d.x = x;
		d.y = y;
		d.depth = depth;
		d.alpha = alpha;
		d.scalex = scalex;
		d.scaley = scaley;
		d.rotation = rotation;
		d.flipx = flipx;
		d.flipy = flipy;
		frame.add(d);
	}

	public void beginFrame() {
		frame = new ArrayList<Draw>();
	}

	public void endFrame() {
		Collections.sort(frame, new Comparator<Draw>() {
			public int compare(Draw a, Draw b) {
				return a.depth - b.depth;
			}
		});
		shown = frame;
	}

	/** Draws the last frame in app coordinates. */
	public void draw(Canvas c) {
		c.drawColor(Color.BLACK);
		if (textVisible && texture != null)
			c.drawBitmap(texture, null, new RectF(0, 0, width, height), null);
		for (Draw d : shown) {
			CCSprite s = sprites.get(d.id);
			if (s != null && s.loaded)
				drawSprite(c, s, d);
		}
		paint.setColor(Color.argb((int) (black * 255), 0, 0, 0));
		c.drawRect(0, 0, width, height, paint);
	}

	private void drawSprite(Canvas c, CCSprite s, Draw d) {
		c.save();
		c.translate(d.x, d.y);
		c.rotate(d.rotation);
		c.scale(d.flipx ? -d.scalex : d.scalex, d.flipy ? -d.scaley : d.scaley);
		RectF box = new RectF(-s.anchorX, -s.anchorY, s.width - s.anchorX, s.height - s.anchorY);
		paint.setColor(s.color);
		paint.setAlpha((int) (Color.alpha(s.color) * Math.max(0, Math.min(1, d.alpha))));
		if (s.oval)
			c.drawOval(box, paint);
		else
			c.drawRect(box, paint);
		paint.setColor(s.textColor);
		paint.setAlpha((int) (255 * Math.max(0, Math.min(1, d.alpha))));
		paint.setTextAlign(Paint.Align.CENTER);
		for (String label : s.labels) {
			String[] at = label.split("[@,]");
			float size = Math.min(s.height * 0.6f, s.width * 1.6f / Math.max(1, at[0].length()));
			paint.setTextSize(at.length == 3 ? 20 : size);
			float cx = at.length == 3 ? Float.parseFloat(at[1]) : s.width / 2;
			float cy = at.length == 3 ? Float.parseFloat(at[2]) : s.height / 2;
			c.drawText(at[0], box.left + cx, box.top + cy - (paint.descent() + paint.ascent()) / 2, paint);
		}
		c.restore();
	}
}
