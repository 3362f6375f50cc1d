/*
 * Draws a scene that cycles through frames, passing sprite groups from FontMetricsTable to
 * SpriteTable.moveBy, with GameState.sceneIndex choosing the groups and repeat counts. update
 * clears all sprites, and drawScene stores the result of findSpriteById in sceneWidth.
 * drawIndicator builds on that value, so it needs drawScene to have run first.
 */
package scene;

import state.GameState;
import app.font.FontMetricsTable;
import app.game.GameLogic;
import sprite.SpriteTable;

public class SceneDrawer{
    public static int sceneWidth;
    public static byte frameCount = 5;

    public static final void init(){

    }

    public static final void advanceFrame(){
        GameState.sceneIndex++;
        // Wraps to 0 after frameCount - 1, so with 5 the index runs 0, 1, 2, 3, 4, 0. The levels
        // and counts arrays therefore need at least frameCount entries.
        if(GameState.sceneIndex >= frameCount) GameState.sceneIndex = 0;
    }

    public static final void update(){
        SpriteTable.clearAll();
    }

    public static final void drawScene(){
        
        int q;
        if(GameState.sceneIndex == 0){
            SpriteTable.moveBy(FontMetricsTable.entriesO, 0, 0);
        } else if(GameState.sceneIndex == 1){
            SpriteTable.moveBy(FontMetricsTable.entriesP, 0, 0);
        } else if(GameState.sceneIndex == 2){
            SpriteTable.moveBy(FontMetricsTable.entriesQ, 0, 0);
        } else if(GameState.sceneIndex == 3){
            SpriteTable.moveBy(FontMetricsTable.entriesR, 0, 0);
        } else{
            SpriteTable.moveBy(FontMetricsTable.entriesT, 0, 0);
        }
        SpriteTable.moveBy(FontMetricsTable.entriesA, 0, 0);
        for(q = 0; q < FontMetricsTable.levels[GameState.sceneIndex]; q++){
            SpriteTable.moveBy(FontMetricsTable.entriesG, 80 * q, 80 * q);
        }
        SpriteTable.moveBy(FontMetricsTable.entriesE, 0, 0);
        for(q = 0; q < FontMetricsTable.levels[GameState.sceneIndex]; q++){
            SpriteTable.moveBy(FontMetricsTable.entriesH, 80 * q, 80 * q);
        }
        // u is where the repeated G/H run ends. With levels 3, the G copies sit at 0, 80 and 160,
        // so u is 160 and the L copies follow at 160, 256 and 352.
        int u=80 * (FontMetricsTable.levels[GameState.sceneIndex] - 1);
        for(q = 0; q < FontMetricsTable.counts[GameState.sceneIndex]; q++){
            SpriteTable.moveBy(FontMetricsTable.entriesL, u + (96 * q), u + (96 * q));
        }
        SpriteTable.moveBy(FontMetricsTable.entriesK, u, u);
        // M is placed one 96 step past the last L copy.
        SpriteTable.moveBy(FontMetricsTable.entriesM, u + (96 * FontMetricsTable.counts[GameState.sceneIndex]), u + (96 * FontMetricsTable.counts[GameState.sceneIndex]));
        SpriteTable.moveBy(FontMetricsTable.entriesN, u, u);
        sceneWidth = SpriteTable.findSpriteById(SpriteTable.SCENE_SPRITE);
    }

    public static final void drawIndicator(){
        int velX = GameLogic.velX;
        int velY = GameLogic.velY;
        for(int q = 0; q < 3; q++){
            // (velX>>1)+(velX>>2) gives about three quarters of velX, and velY-(velY>>5) keeps
            // 31/32 of velY: velX 40 gives 30 and velY 64 gives 62.
            SpriteTable.moveBy(sceneWidth + q, (velX >> 1) + (velX >> 2), velY - (velY >> 5));
            // During a crash, each of the three sprites gets a second move of minus half velX on
            // both axes.
            if(GameLogic.phase == GameLogic.STATE_CRASH) SpriteTable.moveBy(sceneWidth + q, -(velX / 2), -(velX / 2));
        }
    }
}
