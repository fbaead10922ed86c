/*
 * Shows two help pages over a fixed background and lets the user page through them with tap zones
 * in the top corners. Page 0 sits at x 0, and page 1 waits at x 480 until a next tap makes it move
 * in. A tap is recorded on press and acted on at release. Paging runs only in STATE_RUN, and each
 * page move switches to STATE_PAUSE. Paging past either end fades the scene out, and end() then
 * returns to whatever scene the manager recorded as the last one.
 */
package com.dorvito.sudokufun.scenes;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.adControler.FyAdControler;
import com.dorvito.sudokufun.SceneManager;
import com.dorvito.sudokufun.data.Text;
import com.dorvito.sudokufun.sprites.HelpAct;
import com.rabbit.gbd.Gbd;

public class HelpScene implements IScene {
    public int state;
    public int pno = 0; // 当前页

    /**
     * Set on press inside a corner zone and cleared at every release, so a press that starts in a
     * zone fires at release wherever the finger lifts.
     */
    public boolean pre, next;

    public SceneManager manager;
    public HelpAct[] pages;

    public HelpScene(SceneManager manager) {
        super();
        this.manager = manager;
        pages = new HelpAct[2];
        pages[0] = new HelpAct(261, 0, 66, this);
        pages[1] = new HelpAct(262, 480, 66, this);
        pages[1].setDepth(1);
    }

    private boolean isNextTouched(float x, float y) {

        // The zone spans x from 356 up to but not including 480, and y from 0 through 65; for
        // example, a tap at (400, 30) counts as next.
        int _x = 356;
        int _y = 0;
        int _w = 480 - _x;
        int _h = 65;

        if (x >= _x && x < _x + _w && y >= _y && y <= _y + _h) {
            return true;
        }
        return false;
    }

    private boolean isPreTouched(float x, float y) {

        int _x = 0;
        int _y = 0;
        int _w = 73;
        int _h = 65;

        if (x > _x && x <= _x + _w && y > _y && y <= _y + _h) {
            return true;
        }
        return false;
    }

    /**
     * pno is raised before the check. From page 0 it becomes 1 and page 1 moves in. From page 1 it
     * becomes 2, past both pages, so the scene fades out instead and pno stays at 2 until init
     * resets it.
     */
    private void goNext() {
        pno++;
        if (pno < pages.length) {
            state = IScene.STATE_PAUSE;
            pages[pno].movein();
        } else {
            goback();
        }
    }

    /**
     * On page 1 the current page moves out, and on page 0 the scene fades out. pno drops either
     * way, so leaving from page 0 leaves it at -1 until init sets it back to 0.
     */
    private void goPre() {
        if (pno >= 1) {
            state = IScene.STATE_PAUSE;
            pages[pno].moveout();
        } else {
            goback();
        }
        pno--;
    }

    @Override
    public void start() {

    }

    /**
     * Runs from render on the first frame in STATE_INIT, and again on each re-entry because end()
     * sets INIT. It puts page 1 back at x 480, so paging starts from the first page.
     */
    private void init() {
        // 加载资源

        TextLoader.loadText(Text.BASEBG_SCR);

        pno = 0;
        state = STATE_RUN;

        pages[1].setCenterx(480);

        FyAdControler.showBannerBottom();
    }

    @Override
    public void end() {
        // Resets to INIT before switching scenes, so the next visit runs init again.
        state = IScene.STATE_INIT;
        manager.setCurrentScene(manager.getLastScene());
    }

    @Override
    public void goback() {
        state = STATE_FADE_OUT;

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
        // Ignored while a page moves or the scene fades out.
        if (state == STATE_RUN)
            state = STATE_FADE_OUT;

        return true;
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        // Input during page moves (STATE_PAUSE) or while fading is ignored, yet true is returned
        // in every case.
        if (state == STATE_RUN) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (isPreTouched(event.getX(), event.getY())) {
                        pre = true;
                    }
                    if (isNextTouched(event.getX(), event.getY())) {
                        next = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Both flags could fire in one release only if a press hit both zones, and the
                    // zones (x at least 356 versus x at most 73) cannot overlap.
                    if (next) {
                        goNext();
                    }
                    if (pre) {
                        goPre();
                    }

                    pre = false;
                    next = false;
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    @Override
    public void render(float delta) {
        // The background is drawn every frame, but on the INIT frame the pages are skipped because
        // init runs instead.
        Gbd.canvas.writeSprite(260, 0, 0, 0);
        if (state == STATE_INIT) {
            init();
        } else {
            pages[0].render(delta);
            pages[1].render(delta);

            if (state == STATE_FADE_OUT) {
                // Switching to END before fadeout makes the fade start only once, and it also
                // stops the input handlers, which act only in RUN.
                state = STATE_END;
                TextLoader.fadeout();
            }
        }
    }

    /**
     * Replaces the state with no checks, so any code holding this scene can move it into or out of
     * STATE_RUN.
     */
    public void setState(int state) {
        this.state = state;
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
