/*
 * Pause overlay that offers resume, a return to the sub-menu, music and sound buttons, and help.
 * On the INIT frame, init loads the background, passes the audio buttons to Audio.setupButtons and
 * sets up each button's Move. Input then waits in STATE_PAUSE until the help button's move
 * completes. Each exit stores a target scene in instruction and sets FADE_OUT, render fades once,
 * and end() switches there while also putting the play scene back to INIT.
 */
package com.dorvito.sudokufun.scenes;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dorvito.sudokufun.SceneManager;
import com.dorvito.sudokufun.actions.ActionAdapter;
import com.dorvito.sudokufun.actions.Move;
import com.dorvito.sudokufun.audio.Audio;
import com.dorvito.sudokufun.data.Media;
import com.dorvito.sudokufun.data.Text;
import com.dorvito.sudokufun.sprites.BackButton;
import com.dorvito.sudokufun.sprites.Button;
import com.dorvito.sudokufun.sprites.HelpButton;
import com.dorvito.sudokufun.sprites.MusicButton;
import com.dorvito.sudokufun.sprites.ResumeButton;
import com.dorvito.sudokufun.sprites.SoundButton;
import com.rabbit.gbd.Gbd;

public class PauseScene implements IScene {

    public SceneManager manager;

    public int state;

    public BackButton btnMenu;
    public HelpButton btnHelp;

    public MusicButton btnMusic;
    public SoundButton btnSound;
    public ResumeButton btnResume;

    /**
     * Target scene for end(): SUB_MENU_SCENE, PLAY_SCENE or HELP_SCENE, set by goback, doResume or
     * toHelp respectively.
     */
    public String instruction;

    public PauseScene(SceneManager manager) {
        super();
        this.manager = manager;

        state = IScene.STATE_INIT;

        btnMenu = new BackButton(this, 210);
        btnMenu.setCenterx(103);
        btnMenu.setCentery(360);
        btnMenu.setAction(new Move());
        btnMenu.setTouchedId(138);

        btnResume = new ResumeButton(this, 211);
        btnResume.setCenterx(103);
        btnResume.setCentery(242);
        btnResume.setAction(new Move());
        btnResume.setTouchedId(138);

        // 音频按钮状态
        btnMusic = new MusicButton(this, new int[] { 216, 219 });
        btnMusic.setCenterx(210);
        btnMusic.setCentery(480);
        btnMusic.setAction(new Move());

        btnSound = new SoundButton(this, new int[] { 215, 218 });
        btnSound.setCenterx(112);
        btnSound.setCentery(480);
        btnSound.setAction(new Move());

        // 帮助
        btnHelp = new HelpButton(this, 217);
        btnHelp.setCenterx(310);
        btnHelp.setCentery(480);
        // Only the help button's move carries the listener. It is the last move set up in init and
        // shares the 0.3 length, so its completion turns input on.
        Move move = new Move();
        move.setListener(new ActionAdapter() {

            @Override
            public void onCompleted() {
                state = STATE_RUN;
            }
        });
        btnHelp.setAction(move);

    }

    private void init() {
        TextLoader.loadText(Text.BASEBG_SCR);

        // Runs on every entry because end() returns the state to INIT, so the audio buttons are
        // passed to Audio.setupButtons each time the pause screen opens.
        Audio.setupButtons(btnMusic, btnSound);

        ((Move) btnMenu.getAction()).init(480, btnMenu.getCentery(), 0.3f);
        ((Move) btnResume.getAction()).init(-270, btnResume.getCentery(), 0.3f);

        ((Move) btnMusic.getAction()).init(btnMusic.getCenterx(), 800, 0.3f);
        ((Move) btnSound.getAction()).init(btnSound.getCenterx(), 800, 0.3f);
        ((Move) btnHelp.getAction()).init(btnHelp.getCenterx(), 800, 0.3f);

        state = IScene.STATE_PAUSE;
    }

    @Override
    public void start() {

    }

    @Override
    public void end() {
        state = IScene.STATE_INIT;
        manager.setCurrentScene(instruction);
        // The play scene is set to INIT whatever the target, including a resume that doResume
        // flagged.
        manager.getPlayScene().setState(IScene.STATE_INIT);
    }

    @Override
    public void goback() {
        state = STATE_FADE_OUT;
        instruction = SceneManager.SUB_MENU_SCENE;
    }

    @Override
    public void doResume() {
        // Flags the play scene to resume before fading back to it.
        manager.getPlayScene().setResume(true);

        state = STATE_FADE_OUT;
        instruction = SceneManager.PLAY_SCENE;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (btnResume != null) {
            btnResume.setTouched(true);
        }

        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (btnResume != null) {
            // Any key release resumes play, unless the scene is already fading out.
            btnResume.setTouched(false);
            Gbd.audio.playSoundNoStop(0, Media.btnclick_sfx);

            // Checking for END stops a release during the fade from setting FADE_OUT again and
            // fading twice.
            if (state != STATE_END)
                doResume();

        }

        return true;
    }

    @Override
    public boolean onTouch(MotionEvent event) {

        // Buttons receive touches only in STATE_RUN; the event is consumed either way.
        if (state == STATE_RUN) {

            btnResume.onTouch(event);
            btnMenu.onTouch(event);

            btnMusic.onTouch(event);
            btnSound.onTouch(event);
            btnHelp.onTouch(event);

        }
        return true;
    }

    @Override
    public void render(float delta) {
        Gbd.canvas.writeSprite(126, 0, 0, 0);
        Gbd.canvas.writeSprite(209, 235, 48, 0);

        if (state == IScene.STATE_INIT) {
            // 恢复界面，进行贴图初始化
            init();
        } else {
            btnMenu.render(delta);
            btnResume.render(delta);
            btnMusic.render(delta);
            btnSound.render(delta);

            btnHelp.render(delta);

            if (state == STATE_FADE_OUT) {
                // END instead of FADE_OUT, so fadeout is called only once and keys are ignored.
                state = STATE_END;
                TextLoader.fadeout();
            }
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
        state = IScene.STATE_FADE_OUT;
        instruction = SceneManager.HELP_SCENE;
        // Recording PAUSE_SCENE lets the help scene's end() return here through getLastScene.
        manager.setLastScene(SceneManager.PAUSE_SCENE);
    }

}
