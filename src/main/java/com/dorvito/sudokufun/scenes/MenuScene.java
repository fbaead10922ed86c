/*
 * Presents one menu item per level plus a back button, and leaves either for the sub-menu with the
 * chosen level or for the cover. On the INIT frame, init sets up each item's Move, and input stays
 * off in STATE_PAUSE until the first item's move completes and sets STATE_RUN. Choosing a level or
 * going back stores the target scene in instruction and sets FADE_OUT. render then fades once, and
 * end() switches to that stored target.
 */
package com.dorvito.sudokufun.scenes;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.adControler.FyAdControler;
import com.dorvito.sudokufun.LevelManager;
import com.dorvito.sudokufun.SceneManager;
import com.dorvito.sudokufun.actions.ActionAdapter;
import com.dorvito.sudokufun.actions.Move;
import com.dorvito.sudokufun.data.Media;
import com.dorvito.sudokufun.data.SudokuSprite;
import com.dorvito.sudokufun.data.Text;
import com.dorvito.sudokufun.sprites.BackButton;
import com.dorvito.sudokufun.sprites.Button;
import com.dorvito.sudokufun.sprites.MenuItem;
import com.rabbit.gbd.Gbd;

public class MenuScene implements IScene {

    public SceneManager manager;

    public MenuItem[] menuItems;
    public BackButton btnBack;

    public int state = STATE_INIT;

    /**
     * Target scene name read by end(); it is set only by goback and notifyLevel.
     */
    public String instruction;

    public MenuScene(SceneManager manager) {
        super();
        this.manager = manager;

        menuItems = new MenuItem[LevelManager.TOTAL_LEVEL];

        for (int i = 0; i < menuItems.length; i++) {
            menuItems[i] = new MenuItem(this, SudokuSprite.menus[i]);
            menuItems[i].setTouchedId(138);
            menuItems[i].setCenterx(103);
            // Items are stacked 114 apart: level 1 is centred at y 141 and level 2 at y 255.
            menuItems[i].setCentery(141 + i * 114);
            menuItems[i].setLevel(i + 1);
            menuItems[i].setAction(new Move());
        }

        // Only the first item reports completion. Every item's move uses the same 0.3 length, so
        // the first item's end stands for the whole entrance.
        menuItems[0].getAction().setListener(new ActionAdapter() {

            @Override
            public void onCompleted() {
                state = STATE_RUN;
            }

        });

        btnBack = new BackButton(this);
        btnBack.setTouchedId(140);
        btnBack.setCenterx(342);
        btnBack.setCentery(736);
        btnBack.setDepth(0);
    }

    @Override
    public void start() {

    }

    private void init() {
        // 加载资源

        TextLoader.loadText(Text.BASEBG_SCR);

        for (int i = 0; i < menuItems.length; i++) {
            Move move = ((Move) menuItems[i].getAction());
            // Even rows get x -270 and odd rows get x 480, so consecutive items are set up from
            // opposite sides of the screen.
            if (i % 2 == 0) {
                move.init(-270, menuItems[i].getCentery(), 0.3f);
            } else {
                move.init(480, menuItems[i].getCentery(), 0.3f);
            }
        }

        state = IScene.STATE_PAUSE;

        // Unlike the help scene, which shows the bottom banner, the menu hides it.
        FyAdControler.hiddenBanner();
    }

    private void run(float delta) {

        for (int i = 0; i < menuItems.length; i++) {
            menuItems[i].render(delta);
        }
        btnBack.render(delta);
    }

    @Override
    public void end() {
        state = IScene.STATE_INIT;
        manager.setCurrentScene(instruction);
    }

    @Override
    public void goback() {
        state = STATE_FADE_OUT;
        instruction = SceneManager.COVER_SCENE;
    }

    /**
     * Levels are numbered from 1, following the constructor's setLevel(i + 1).
     */
    public void notifyLevel(int level) {
        manager.setLevel(level);

        state = STATE_FADE_OUT;
        instruction = SceneManager.SUB_MENU_SCENE;
    }

    @Override
    public void doResume() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press shows the back button as pressed, and the release in onKeyUp then leaves
        // for the cover.
        if (btnBack != null) {
            btnBack.setTouched(true);
        }

        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key release leaves for the cover, unless the scene is already fading out.
        if (btnBack != null) {
            btnBack.setTouched(false);
            if (state != STATE_END)
                goback();
            Gbd.audio.playSoundNoStop(0, Media.btnclick_sfx);
        }

        return true;
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        // Items and the back button receive touches only in STATE_RUN; otherwise the event is
        // still consumed.
        if (state == STATE_RUN) {
            for (int i = 0; i < menuItems.length; i++) {
                menuItems[i].onTouch(event);
            }
            btnBack.onTouch(event);

            return true;
        }

        return true;
    }

    @Override
    public void render(float delta) {
        // Both background sprites are drawn every frame, before the state is checked.
        Gbd.canvas.writeSprite(126, 0, 0, 0);
        Gbd.canvas.writeSprite(124, 82, 14, 0);

        if (state == STATE_INIT) {
            init();
        } else {
            run(delta);

            if (state == STATE_FADE_OUT) {
                // END rather than FADE_OUT, so fadeout runs once and touches and keys stay ignored.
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

    }

}
