/*
 * Checks that SpriteManager.paint still reaches the sprites stored after a freed pool slot. Three
 * filled, solid sprites are spawned 10 rows apart and the middle one is freed. A Graphics stub
 * then records the y of each fillRect call.
 */
package app.sprite;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

import mivinex.MiviNex;

/** What paint draws of the sprite pool, on a graphics that notes each filled row. */
public class SpriteManagerTest {

    @Test
    public void paintDrawsTheSpritesAfterAFreedSlot() {
        SpriteManager.init();
        SpriteManager.spriteImages[1] = new MiviNex();
        int flags = SpriteManager.FLAG_FILL | SpriteManager.FLAG_SOLID | SpriteManager.FLAG_FIXED_POS;
        for (int i = 0; i < 3; i++) {
            SpriteManager.spawn(SpriteManager.SPRITE_TYPE_13, flags, 0, 10 * i, 8, 8, 1, 1, 0, 0, 1);
        }
        SpriteManager.freeSprite(1);
        final List<Integer> filled = new ArrayList<Integer>();
        SpriteManager.paint(null, new Graphics() {
            public void fillRect(int x, int y, int width, int height) {
                filled.add(y);
            }
        }, 0);
        // Rows 0 and 20 remain: the freed sprite at row 10 is not drawn, and the one spawned after
        // it is not lost.
        assertEquals(Arrays.asList(0, 20), filled);
    }
}
