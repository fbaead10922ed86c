/*
 * Asks the player for a rating after a completed puzzle, offering rate, later and not-show buttons
 * that share touched sprite 227. Every exit sets instruction to the congrats scene. doRate also
 * sets rateRequested, so end() calls GameLooper.rate after switching scenes.
 */
package com.dorvito.sudokufun.scenes;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dorvito.sudokufun.GameLooper;
import com.dorvito.sudokufun.SceneManager;
import com.dorvito.sudokufun.data.Text;
import com.dorvito.sudokufun.io.Logger;
import com.dorvito.sudokufun.sprites.LaterButton;
import com.dorvito.sudokufun.sprites.NotShowButton;
import com.dorvito.sudokufun.sprites.RateButton;
import com.rabbit.gbd.Gbd;

/**
 * STATE_INIT loads the background on the next render. STATE_RUN accepts button touches.
 * STATE_FADE_OUT requests leaving and STATE_END is fading. Leaving always goes to congrats.
 */
public class RateScene implements IScene {
    public SceneManager manager;
    public int state=STATE_INIT;
    public String instruction;
    public RateButton btnRate;
    public NotShowButton btnNotShow;
    public LaterButton btnLater;
    public boolean rateRequested=false;
    /**
     * Static flag shared with PlayScene.RateLater, which sets it when it first picks this scene.
     */
    public static boolean SHOW_ONCE_PER_TIME=false;

    public RateScene(SceneManager manager){
        this.manager=manager;
        btnRate = new RateButton(this, 224);
        btnRate.setCenterx(121.0f);
        btnRate.setCentery(495.0f);
        btnRate.setTouchedId(227);
        btnLater = new LaterButton(this, 225);
        btnLater.setCenterx(121.0f);
        btnLater.setCentery(577.0f);
        btnLater.setTouchedId(227);
        btnNotShow = new NotShowButton(this, 226);
        btnNotShow.setCenterx(121.0f);
        btnNotShow.setCentery(658.0f);
        btnNotShow.setTouchedId(227);
    }

    /**
     * Still fades out to congrats first; the rating itself is opened in end().
     */
    public void doRate(){
        state=STATE_FADE_OUT;
        this.instruction=SceneManager.CONGRATS_SCENE;
        rateRequested=true;
    }

    @Override
    public void end() {
        state=STATE_INIT;
        manager.setCurrentScene(instruction);
        // Called after the scene switch, so congrats is already the current scene.
        if(rateRequested)
            GameLooper.rate();
    }
    @Override
    public void toHelp(){

    }
    @Override
    public void goback(){
        state=STATE_FADE_OUT;
        this.instruction=SceneManager.CONGRATS_SCENE;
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
    public boolean onPause() {
        return false;
    }

    @Override
    public void onResume() {

    }
    @Override
    public boolean onTouch(MotionEvent e) {
        switch(state){
            case STATE_RUN:
                btnRate.onTouch(e);
                btnLater.onTouch(e);
                btnNotShow.onTouch(e);
                break;
        }


        return true;
    }

    @Override
    public void render(float dt) {
        // Loads the background, starts taking touches and clears rateRequested so each visit
        // begins unrequested. The same frame still draws the scene.
        if(state==STATE_INIT){
            TextLoader.loadText(Text.BASEBG_SCR);
            state=STATE_RUN;
            rateRequested=false;
            Logger.log("rate scene state = "+state);
        }
        Gbd.canvas.writeSprite(173, 52, 107, 0);
        Gbd.canvas.writeSprite(126, 0, 0, 0);
        Gbd.canvas.writeSprite(220, 233, 31, 0);
        Gbd.canvas.writeSprite(221, 235, 167, 0);
        Gbd.canvas.writeSprite(222, 233, 278, 0);
        Gbd.canvas.writeSprite(223, 243, 390, 0);
        btnRate.render(dt);
        btnLater.render(dt);
        btnNotShow.render(dt);
        // Moving to STATE_END at once keeps the fadeout from restarting every frame.
        if(state==STATE_FADE_OUT){

            state=STATE_END;
            TextLoader.fadeout();

        }
    }

    @Override
    public void start() {
        Logger.log("State of RateScene is "+state);

    }

    @Override
    public void doResume() {

    }

}
