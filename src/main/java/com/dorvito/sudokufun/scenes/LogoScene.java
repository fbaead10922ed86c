/*
 * Shows the logo screen while resources load, holds it briefly, then fades to the cover scene.
 * start() starts the ad controller and asks the manager to load resources, and the load's
 * completion callback sets STATE_RUN. render loads the logo on the INIT frame, then waits in
 * STATE_PAUSE for that callback. Keys are consumed, and touches are returned unhandled.
 */
package com.dorvito.sudokufun.scenes;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.adControler.FyAdControler;
import com.dorvito.sudokufun.SceneManager;
import com.dorvito.sudokufun.actions.ActionAdapter;
import com.dorvito.sudokufun.data.Text;

public class LogoScene implements IScene {

    public SceneManager manager;


    public int state = STATE_INIT;

    /**
     * Accumulates render deltas only while in STATE_RUN, and is cleared when the fade starts.
     */
    public float timer = 0;

    public LogoScene(SceneManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void start() {
        FyAdControler.start();
        manager.loadResources(new ActionAdapter() {

            @Override
            public void onCompleted() {
                state = STATE_RUN;
            }
        });
    }

    @Override
    public void end() {
        state = STATE_INIT;
        // Resets to INIT, so a later visit would load the logo again.
        manager.setCurrentScene(SceneManager.COVER_SCENE);
    }

    @Override
    public void goback() {

    }

    @Override
    public void doResume() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        return true;
    }

    @Override
    public boolean onTouch(MotionEvent event) {

        return false;
    }

    @Override
    public void render(float delta) {
        if (state == STATE_INIT) {
            TextLoader.loadText(Text.LOGO_SCR);
            state = STATE_PAUSE;
        } else if (state == STATE_RUN) {
            timer += delta;
            // Waits until the total delta passes 3. For example, at 0.5 per frame, six frames
            // reach exactly 3.0, which is not enough, and the seventh reaches 3.5 and starts the
            // fade.
            if (timer > 3) {
                timer = 0;
                state = STATE_FADE_OUT;
            }
        } else if (state == STATE_FADE_OUT) {
            TextLoader.fadeout();
            state = STATE_END;
        }

    }

    @Override
    public boolean onPause() {

        return false;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void toHelp() {

    }

}
