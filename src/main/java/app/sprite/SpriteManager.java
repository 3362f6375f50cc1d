/*
 * Keeps a fixed pool of sprite slots and draws them each frame. spawn claims a slot through the
 * round-robin findFreeSlot, fills its fields and sizes it with computeBounds; freeSprite and
 * clearAll return slots to the free state, which is kind 0. init must run before any other call,
 * because the slot objects do not exist until it does. paint walks the pool in slot order and
 * handles two kinds of sprite. Text sprites are drawn glyph by glyph from spriteImages[37]. Image
 * sprites are tiled as a grid whose screen position comes from 16.16 world coordinates minus the
 * SaveData scroll origin. Every non-text spawn calls ResourceEntry.acquire, and freeSprite matches
 * it with a release.
 */
package app.sprite;

import com.nokia.mid.ui.DirectGraphics;

import app.resources.ResourceEntry;
import config.GameConfig;
import game.constants.GameConstants;
import game.model.SpriteData;
import game.ui.GameScreens;
import mivinex.MiviNex;
import storage.SaveData;

import javax.microedition.lcdui.Graphics;

public class SpriteManager {
    /**
     * Fill palette indexed by a sprite's startY when both FLAG_FILL and FLAG_SOLID are set; its 11
     * entries allow indices 0 to 10.
     */
    public static int[] colors = new int[]{11631724, 3179468, 11519204, 6316148, 8696548, 16773360, 10594236, 7702965, 4278368, 6388914, 2111370};
    /**
     * Glyph advances indexed by mapChar(ch) - 32, used only when a text sprite's width is 0; its
     * 64 entries cover mapped characters 32 to 95, so text must map into that range.
     */
    static byte[] charWidths = new byte[]{(byte)3, (byte)3, (byte)8, (byte)8, (byte)8, (byte)8, (byte)8, (byte)8, (byte)4, (byte)4, (byte)8, (byte)8, (byte)3, (byte)4, (byte)3, (byte)4, (byte)4, (byte)4, (byte)4, (byte)4, (byte)4, (byte)4, (byte)4, (byte)4, (byte)4, (byte)4, (byte)3, (byte)3, (byte)7, (byte)5, (byte)8, (byte)8, (byte)8, (byte)4, (byte)4, (byte)4, (byte)4, (byte)4, (byte)4, (byte)4, (byte)4, (byte)2, (byte)3, (byte)4, (byte)4, (byte)5, (byte)4, (byte)4, (byte)4, (byte)4, (byte)4, (byte)4, (byte)4, (byte)4, (byte)4, (byte)5, (byte)5, (byte)4, (byte)4, (byte)4, (byte)4, (byte)4, (byte)8, (byte)6};
    /**
     * Bit masks combined in SpriteData.flags; paint tests HIDDEN, TEXT, CENTERED, FIXED_POS, FILL
     * and SOLID.
     */
    public static short FLAG_FLIPPED = (short)4;
    public static short FLAG_FILL = (short)8;
    public static short FLAG_FIXED_POS = (short)16;
    public static short FLAG_SOLID = (short)32;
    public static short FLAG_HIDDEN = (short)64;
    public static short FLAG_MIRROR = (short)128;
    public static short FLAG_TEXT = (short)256;
    public static short FLAG_CENTERED = (short)512;
    public static short FLAG_RESERVED = (short)1024;
    /**
     * Values stored in SpriteData.kind; findFreeSlot, freeSprite and paint all treat kind 0 as a
     * free slot.
     */
    public static byte SPRITE_TYPE_00 = (byte)0;
    public static byte SPRITE_TYPE_01 = (byte)1;
    public static byte SPRITE_TYPE_02 = (byte)2;
    public static byte SPRITE_TYPE_03 = (byte)3;
    public static byte SPRITE_TYPE_04 = (byte)4;
    public static byte SPRITE_TYPE_05 = (byte)5;
    public static byte SPRITE_TYPE_06 = (byte)6;
    public static byte SPRITE_TYPE_07 = (byte)7;
    public static byte SPRITE_TYPE_08 = (byte)8;
    public static byte SPRITE_TYPE_09 = (byte)9;
    public static byte SPRITE_TYPE_10 = (byte)10;
    public static byte SPRITE_TYPE_11 = (byte)11;
    public static byte SPRITE_TYPE_12 = (byte)12;
    public static byte SPRITE_TYPE_13 = (byte)13;
    public static byte SPRITE_TYPE_14 = (byte)14;
    public static byte SPRITE_TYPE_15 = (byte)15;
    public static byte SPRITE_TYPE_16 = (byte)16;
    public static byte SPRITE_TYPE_17 = (byte)17;
    public static byte SPRITE_TYPE_18 = (byte)18;
    public static byte SPRITE_TYPE_19 = (byte)19;
    public static byte SPRITE_TYPE_20 = (byte)20;
    public static byte SPRITE_TYPE_21 = (byte)21;
    public static byte SPRITE_TYPE_22 = (byte)22;
    public static byte SPRITE_TYPE_ALT_02 = (byte)2;
    public static byte SPRITE_TYPE_ALT_03 = (byte)3;
    public static byte SPRITE_TYPE_ALT_04 = (byte)4;
    public static byte SPRITE_TYPE_ALT_05 = (byte)5;
    public static byte SPRITE_TYPE_ALT_06 = (byte)6;
    public static byte SPRITE_TYPE_ALT_07 = (byte)7;
    public static byte SPRITE_TYPE_ALT_08 = (byte)8;
    public static byte SPRITE_TYPE_ALT_09 = (byte)9;
    public static byte SPRITE_TYPE_ALT_10 = (byte)10;
    public static byte SPRITE_TYPE_ALT_12 = (byte)12;
    public static byte SPRITE_TYPE_ALT_14 = (byte)14;
    public static byte SPRITE_TYPE_ALT_16 = (byte)16;
    public static byte SPRITE_TYPE_ALT_17 = (byte)17;
    public static byte SPRITE_TYPE_ALT_19 = (byte)19;
    public static byte SPRITE_TYPE_ALT_20 = (byte)20;
    public static byte SPRITE_TYPE_ALT_21 = (byte)21;
    public static byte SPRITE_TYPE_ALT_22 = (byte)22;
    public static byte SPRITE_TYPE_ALT_23 = (byte)23;
    public static byte SPRITE_TYPE_ALT_24 = (byte)24;
    public static byte SPRITE_TYPE_ALT_31 = (byte)31;
    public static byte SPRITE_TYPE_ALT_32 = (byte)32;
    public static byte SPRITE_TYPE_ALT_33 = (byte)33;
    public static byte SPRITE_TYPE_ALT_35 = (byte)35;
    public static byte SPRITE_TYPE_ALT_36 = (byte)36;
    public static byte SPRITE_TYPE_ALT_41 = (byte)41;
    public static byte SPRITE_TYPE_ALT_49 = (byte)49;
    public static byte SPRITE_TYPE_ALT_50 = (byte)50;
    public static byte SPRITE_TYPE_ALT_61 = (byte)61;
    public static byte SPRITE_TYPE_ALT_70 = (byte)70;
    /**
     * Kinds of the HUD sprites, which FrameRenderer looks up.
     */
    public static byte HUD_FRAME = (byte)23;
    public static byte HUD_TRACK = (byte)24;
    public static byte HUD_BLINK = (byte)25;
    public static byte HUD_PROGRESS = (byte)26;
    public static byte HUD_POWER_LINE = (byte)27;
    public static byte HUD_POWER_MARKER = (byte)28;
    /**
     * Image ids, the resource ids of ResourceEntry.RESOURCES and the slots of spriteImages.
     */
    public static byte IMG_GELAENDER = (byte)2;
    public static byte IMG_LANDEBAHNRAND = (byte)3;
    public static byte IMG_PFEILER = (byte)4;
    public static byte IMG_RTL_LOGO = (byte)5;
    public static byte IMG_RUECKWAND = (byte)6;
    public static byte IMG_SCHANZE_L = (byte)7;
    public static byte IMG_SCHANZE_R = (byte)8;
    public static byte IMG_SCHANZENBAHN = (byte)9;
    public static byte IMG_SCHANZENGERADE = (byte)10;
    public static byte IMG_SCHNEE = (byte)12;
    public static byte IMG_SITZBANK = (byte)14;
    public static byte IMG_SKI_LOGO1 = (byte)16;
    public static byte IMG_SPUNDWAND = (byte)17;
    public static byte IMG_TREPPE1_ENDE_L = (byte)19;
    public static byte IMG_TREPPE1_ENDE_R = (byte)20;
    public static byte IMG_TREPPE1_LOOP_L = (byte)21;
    public static byte IMG_TREPPE1_LOOP_R = (byte)22;
    public static byte IMG_ZIELLINIE = (byte)23;
    public static byte IMG_OVL_METER = (byte)31;
    public static byte IMG_OVL_METER_SCROLL = (byte)32;
    public static byte IMG_OVL_PROGRESS_BAR_SCROLL = (byte)33;
    public static byte IMG_OVL_PROGRESS_BAR = (byte)35;
    public static byte IMG_OVL_SPEED = (byte)36;
    public static byte IMG_MENU_BAR = (byte)41;
    public static byte IMG_MENU_LOCK0 = (byte)49;
    public static byte IMG_MENU_LOCK1 = (byte)50;
    public static byte IMG_MENU_CHECK = (byte)61;
    /**
     * sprites is sized from this when the class loads, and findFreeSlot wraps nextSlot at it, so
     * it must not change after that.
     */
    public static short MAX_SPRITES = (short)250;
    /**
     * Every entry stays null until init runs, and every method here dereferences entries, so init
     * must come first.
     */
    public static SpriteData[] sprites = new SpriteData[MAX_SPRITES];
    /**
     * Slot where the next free-slot search begins; findFreeSlot keeps it in 0 to MAX_SPRITES - 1
     * and clearAll resets it to 0.
     */
    public static int nextSlot;
    /**
     * Indexed by the resourceId a sprite keeps, so it holds the highest id, 62. A null entry
     * makes paint skip the sprite.
     */
    public static MiviNex[] spriteImages = new MiviNex[63];
    public static boolean initialized = false;

    /**
     * Slot objects are created before clearAll runs, because freeSprite dereferences every slot
     * and would fail on null entries.
     */
    public static final void init() {
        for (int i = 0; i < MAX_SPRITES; i++) {
            sprites[i] = new SpriteData();
        }
        initialized = true;
        clearAll();
    }

    /**
     * FLAG_HIDDEN ^ 0xFFFF is a mask with only bit 64 clear, so only the hidden bit is removed;
     * flags 0x48 become 0x08.
     */
    public static final void show(int spriteId) {
        SpriteManager.sprites[spriteId].flags = (short)(SpriteManager.sprites[spriteId].flags & (FLAG_HIDDEN ^ 0xFFFF));
    }

    /**
     * Setting an already set bit changes nothing, so repeated calls are harmless.
     */
    public static final void hide(int spriteId) {
        SpriteManager.sprites[spriteId].flags = (short)(SpriteManager.sprites[spriteId].flags | FLAG_HIDDEN);
    }

    /**
     * baseX and baseY hold 16.16 fixed point, so moving one pixel is a delta of 1 << 16 = 65536.
     */
    public static final void moveBy(int spriteId, int deltaX, int deltaY) {
        // paint derives the screen offset from these only when FLAG_FIXED_POS is clear, so
        // fixed-position sprites do not move on screen.
        SpriteManager.sprites[spriteId].baseX += deltaX;
        SpriteManager.sprites[spriteId].baseY += deltaY;
    }

    /**
     * Unlike spawn, no shift is applied, so callers pass 16.16 values; pixel 10 is 10 << 16 =
     * 655360.
     */
    public static final void setPosition(int spriteId, int x, int y) {
        SpriteManager.sprites[spriteId].baseX = x;
        SpriteManager.sprites[spriteId].baseY = y;
    }

    /**
     * A value of -1 leaves that axis unchanged. For sprites without FLAG_FIXED_POS, paint
     * overwrites these offsets from baseX and baseY on the next frame, so this only sticks for
     * fixed and text sprites.
     */
    public static final void setScreenPosition(int spriteId, int x, int y) {
        if (x != -1) {
            SpriteManager.sprites[spriteId].offsetX = (short)x;
        }
        if (y != -1) {
            SpriteManager.sprites[spriteId].offsetY = (short)y;
        }
    }

    /**
     * speedX is the column count used by paint. extentX is not recomputed here.
     */
    public static final void setRepeatX(int spriteId, int repeatX) {
        // For text sprites the same field caps how many characters are drawn, and a nonzero value
        // makes paint skip the sprite when batchMode is 1.
        SpriteManager.sprites[spriteId].speedX = (short)repeatX;
    }

    /**
     * Returns the slot, or -1 when the pool is full. Parameters land in differently named fields.
     * srcX and srcY become the piece width and height, and repeatX and repeatY the column and row
     * counts. width and height become the column and row steps, and imageId goes to resourceId.
     */
    public static final int spawn(byte type, int flags, int posX, int posY, int srcX, int srcY, int repeatX, int repeatY, int width, int height, int imageId) {
        // When the pool is full nothing is acquired and -1 is returned, so callers must test the
        // result before indexing sprites.
        int slot = findFreeSlot();
        if (slot != -1) {
            // Text sprites keep a text index, not an image, in resourceId, so no reference is
            // taken. freeSprite repeats this test before releasing.
            if ((flags & FLAG_TEXT) == 0) {
                ResourceEntry.acquire(imageId);
            }
            SpriteManager.sprites[slot].kind = type;
            SpriteManager.sprites[slot].flags = (short)flags;
            // world position is kept in 16.16 fixed point
            SpriteManager.sprites[slot].baseX = posX << 16;
            SpriteManager.sprites[slot].baseY = posY << 16;
            // The offsets also get the raw pixel position, so fixed-position and text sprites
            // appear at posX, posY at once; posX 5 gives baseX 327680 and offsetX 5.
            SpriteManager.sprites[slot].offsetX = (short)posX;
            SpriteManager.sprites[slot].offsetY = (short)posY;
            SpriteManager.sprites[slot].width = (short)srcX;
            SpriteManager.sprites[slot].height = (short)srcY;
            SpriteManager.sprites[slot].speedX = (short)repeatX;
            SpriteManager.sprites[slot].speedY = (short)repeatY;
            SpriteManager.sprites[slot].startX = (short)width;
            SpriteManager.sprites[slot].startY = (short)height;
            // freeSprite does not clear endX or frame, so they are reset here. frame is the frame
            // drawn.
            SpriteManager.sprites[slot].endX = 0;
            SpriteManager.sprites[slot].resourceId = (short)imageId;
            SpriteManager.sprites[slot].frame = 0;
            // Must run after the grid fields above are set, because it reads width, height,
            // speedX, speedY, startX and startY.
            computeBounds(slot);
        }
        return slot;
    }

    /**
     * Searches round-robin from nextSlot and wraps at MAX_SPRITES; the loop ends when idx comes
     * back to nextSlot, so each slot is checked at most once and -1 means every slot is in use.
     */
    public static final int findFreeSlot() {
        int idx = nextSlot;
        do {
            if (SpriteManager.sprites[idx].kind == 0) {
                // nextSlot moves just past the returned slot, so freed slots are reused only when
                // the search comes round again; with 249 free and nextSlot 249, it returns 249 and
                // nextSlot becomes 0.
                nextSlot = idx + 1;
                if (nextSlot < MAX_SPRITES) return idx; else {
                    nextSlot = 0;
                    return idx;
                }
            }
            idx++;
            if (idx < MAX_SPRITES) continue;
            idx = 0;
        } while (idx != nextSlot);
        return -1;
    }

    /**
     * Returns the lowest slot whose kind equals spriteType, or -1; passing 0 yields the first free
     * slot.
     */
    public static final int findSpriteById(int spriteType) {
        for (int i = 0; i < MAX_SPRITES; i++) {
            if (SpriteManager.sprites[i].kind == spriteType) {
                return i;
            }
        }
        return -1;
    }

    public static final void freeSprite(int spriteId) {
        // The kind test makes freeing an already free slot release nothing, so double frees do not
        // release twice. Text sprites are skipped to match spawn, which acquired nothing for them.
        if (SpriteManager.sprites[spriteId].kind != 0 && (SpriteManager.sprites[spriteId].flags & FLAG_TEXT) == 0) {
            ResourceEntry.release(SpriteManager.sprites[spriteId].resourceId);
        }
        // nextSlot is not moved here, so the freed slot is not handed out immediately unless the
        // search reaches it.
        SpriteManager.sprites[spriteId].kind = 0;
        SpriteManager.sprites[spriteId].flags = 0;
        SpriteManager.sprites[spriteId].baseX = 0;
        SpriteManager.sprites[spriteId].baseY = 0;
        SpriteManager.sprites[spriteId].width = 0;
        SpriteManager.sprites[spriteId].height = 0;
        SpriteManager.sprites[spriteId].offsetX = 0;
        SpriteManager.sprites[spriteId].offsetY = 0;
        SpriteManager.sprites[spriteId].speedX = 0;
        SpriteManager.sprites[spriteId].speedY = 0;
        SpriteManager.sprites[spriteId].startX = 0;
        SpriteManager.sprites[spriteId].startY = 0;
        SpriteManager.sprites[spriteId].resourceId = 0;
        SpriteManager.sprites[spriteId].extentX = 0;
        SpriteManager.sprites[spriteId].extentY = 0;
    }

    public static final void clearAll() {
        for (int i = 0; i < MAX_SPRITES; i++) {
            freeSprite(i);
        }
        // Resetting the cursor makes the next spawn start searching at slot 0.
        nextSlot = 0;
    }

    /**
     * Stores the grid's full extent in extentX and extentY. paint uses it to skip sprites
     * lying wholly left of or above the screen. Example: piece width 16, 3 columns and step 0 give
     * extentX = 48. Results are truncated to short.
     */
    public static final void computeBounds(int spriteId) {
        int minX;
        int minY;
        // With step 0, pieces sit side by side, so the width is piece width times columns.
        if (SpriteManager.sprites[spriteId].startX == 0) {
            minX = SpriteManager.sprites[spriteId].width * SpriteManager.sprites[spriteId].speedX;
        } else if (SpriteManager.sprites[spriteId].speedX == 1) {
            minX = SpriteManager.sprites[spriteId].width + SpriteManager.sprites[spriteId].startX * SpriteManager.sprites[spriteId].speedY;
        } else {
            // With several columns, the column span is computed, and for more than one row a
            // row-stagger span is added on top: width 16, step 8, 2 columns and 3 rows give 32 +
            // 40 = 72.
            minX = SpriteManager.sprites[spriteId].width + SpriteManager.sprites[spriteId].startX * SpriteManager.sprites[spriteId].speedX;
            if (SpriteManager.sprites[spriteId].speedY > 1) {
                minX += SpriteManager.sprites[spriteId].width + SpriteManager.sprites[spriteId].startX * SpriteManager.sprites[spriteId].speedY;
            }
        }
        // Rows stack by piece height when startY is 0, otherwise by startY: height 10, step 12 and
        // 2 rows give 10 + 24 = 34.
        if (SpriteManager.sprites[spriteId].startY == 0) {
            minY = SpriteManager.sprites[spriteId].height * SpriteManager.sprites[spriteId].speedY;
        } else {
            minY = SpriteManager.sprites[spriteId].height + SpriteManager.sprites[spriteId].startY * SpriteManager.sprites[spriteId].speedY;
        }
        SpriteManager.sprites[spriteId].extentX = (short)minX;
        SpriteManager.sprites[spriteId].extentY = (short)minY;
    }

    // maps characters onto the glyph slots of the bitmap font
    public static final char mapChar(char ch) {
        // upper and mapped are parallel arrays, and a match at index i returns mapped[i]. The
        // three leading non-ASCII letters go to the '[', '\\' and ']' slots, '@' to '>' and '?' to
        // ';', while '<' maps to itself.
        char[] upper = new char[]{'\u00c4', '\u00d6', '\u00dc', '<', '@', '?'};
        char[] mapped = new char[]{'[', '\\', ']', '<', '>', ';'};
        for (int i = 0; i < 6; i++) {
            if (ch == upper[i]) {
                return mapped[i];
            }
        }
        return ch;
    }

    /**
     * Returns the left x that centres text on the screen. A nonzero sprite width gives every
     * character that fixed advance, otherwise charWidths supplies each one.
     */
    public static final int centerOffset(char[] text, int spriteId) {
        int totalWidth = 0;
        // Counting stops at the first 0 char, which ends text in the name buffers. It counts every
        // character, even when speedX limits how many paint draws.
        for (int i = 0; i < text.length && text[i] != 0; i++) {
            if (SpriteManager.sprites[spriteId].width != 0) {
                totalWidth += SpriteManager.sprites[spriteId].width;
            } else {
                totalWidth += charWidths[(char)(mapChar(text[i]) - 32)];
            }
        }
        // Example: with a screen width of 128 and 10 characters at fixed width 6, the result is
        // (128 - 60) / 2 = 34; text wider than the screen is clamped to 0 so it starts at the left
        // edge.
        int startX = (GameConfig.screenWidth - totalWidth) / 2;
        if (startX < 0) {
            startX = 0;
        }
        return startX;
    }

    /**
     * Draws every live, non-hidden sprite in slot order. Text sprites are handled first and need
     * no image entry. Image sprites are culled, placed relative to the scroll origin, and tiled
     * over speedY rows and speedX columns.
     */
    public static final void paint(DirectGraphics dg, Graphics g, int batchMode) {
        int drawWidth = 0;
        int drawHeight = 0;
        int drawX = 0;
        int drawY = 0;
        // Free slots are skipped, since findFreeSlot can place sprites after a gap. Later slots
        // draw on top.
        for (int i = 0; i < MAX_SPRITES; i++) {
            if (SpriteManager.sprites[i].kind != 0 && (SpriteManager.sprites[i].flags & FLAG_HIDDEN) == 0) {
                if ((SpriteManager.sprites[i].flags & FLAG_TEXT) != 0) {
                    int textX = SpriteManager.sprites[i].offsetX;
                    int textY = SpriteManager.sprites[i].offsetY;
                    char[] text;
                    // Ids from COMMAND_1000 upward select name buffer resourceId - 1000. Lower
                    // values select a label text.
                    if (SpriteManager.sprites[i].resourceId >= GameConstants.COMMAND_1000) {
                        text = GameScreens.nameBuffers[SpriteManager.sprites[i].resourceId - GameConstants.COMMAND_1000];
                    } else {
                        text = GameConstants.LABEL_TEXTS[SpriteManager.sprites[i].resourceId].toCharArray();
                    }
                    if ((SpriteManager.sprites[i].flags & FLAG_CENTERED) != 0) {
                        textX = centerOffset(text, i);
                    }
                    int startX = textX;
                    // The sprite is skipped unless rows textY to textY + 6 all lie on the screen.
                    if (textY < 0 || textY + 7 > GameConfig.screenHeight) continue;
                    // A speedX of 0 means no limit; 4095 is the count used in its place.
                    int maxChars = SpriteManager.sprites[i].speedX != 0 ? SpriteManager.sprites[i].speedX : 4095;
                    // With batchMode 1, text sprites that carry a character limit are left undrawn
                    // this pass.
                    if (SpriteManager.sprites[i].speedX != 0 && batchMode == 1) continue;
                    for (int j = 0; j < text.length && j < maxChars && text[j] != 0; j++) {
                        // The mapped character minus 32 is both the charWidths index and the frame
                        // drawn from spriteImages[37], so the font image's frames must follow the
                        // same order.
                        char topIndex = (char)(mapChar(text[j]) - 32);
                        int charWidth = charWidths[topIndex];
                        int advance = SpriteManager.sprites[i].width != 0 ? SpriteManager.sprites[i].width : charWidth;
                        spriteImages[37].draw(dg, startX, textY, topIndex);
                        startX += advance;
                    }
                    continue;
                }
                // An image sprite whose image slot is empty is skipped without touching its
                // offsets.
                if (spriteImages[SpriteManager.sprites[i].resourceId] == null) continue;
                // SaveData.scrollX and scrollY are read here as 16.16 scroll origins, in the
                // same format as baseX and baseY.
                if ((SpriteManager.sprites[i].flags & FLAG_FIXED_POS) == 0) {
                    // screen position relative to the scrolled view
                    SpriteManager.sprites[i].offsetX = (short)((SpriteManager.sprites[i].baseX >> 16) - (SaveData.scrollX >> 16));
                    SpriteManager.sprites[i].offsetY = (short)((SpriteManager.sprites[i].baseY >> 16) - (SaveData.scrollY >> 16));
                }
                int baseX = SpriteManager.sprites[i].offsetX;
                int baseY = SpriteManager.sprites[i].offsetY;
                // The grid starts at or beyond the right or bottom edge, so nothing of it can be
                // seen.
                if (baseX >= GameConfig.screenWidth || baseY >= GameConfig.screenHeight) continue;
                // extentX and extentY from computeBounds tell whether the whole grid ends left of
                // or above the screen; they are short-truncated values.
                if ((SpriteManager.sprites[i].offsetX + SpriteManager.sprites[i].extentX < 0) || (SpriteManager.sprites[i].offsetY + SpriteManager.sprites[i].extentY < 0)) continue;
                int pieceW = SpriteManager.sprites[i].width;
                int pieceH = SpriteManager.sprites[i].height;
                // Each row restarts at baseX, and after the row baseX shifts by startX when it is
                // nonzero, which staggers the rows, while baseY advances by startY or by the piece
                // height.
                for (int row = 0; row < SpriteManager.sprites[i].speedY; row++) {
                    int col = 0;
                    int curX = baseX;
                    int curY = baseY;
                    // A row lying wholly above the screen draws nothing but still advances baseY,
                    // so the rows below keep their places.
                    if (curY + pieceH >= 0) {
                        if (curY < 0) {
                            drawY = 0;
                            drawHeight = curY + pieceH;
                        } else if (curY + pieceH < GameConfig.screenHeight) {
                            drawY = curY;
                            drawHeight = pieceH;
                        } else if (curY + pieceH >= GameConfig.screenHeight) {
                            drawY = curY;
                            drawHeight = GameConfig.screenHeight - curY;
                            // The row starts at or below the bottom edge; the whole remaining grid
                            // is abandoned, not just this row.
                            if (drawHeight <= 0) break;
                        } else if (curY >= GameConfig.screenHeight) {
                            break;
                        }
                        if (drawHeight > GameConfig.screenHeight) {
                            drawHeight = GameConfig.screenHeight;
                        }
                        // drawX, drawY, drawWidth and drawHeight are clipped to the screen, but
                        // only fillRect uses them; images are drawn at the unclipped curX, curY.
                        // Example: width 16, offset -20: column 0 at -20 is skipped, column 1 at
                        // -4 gives drawX 0 and drawWidth 12.
                        for (col = 0; col < SpriteManager.sprites[i].speedX; col++) {
                            if (curX + pieceW >= 0) {
                                if (curX < 0) {
                                    drawX = 0;
                                    drawWidth = curX + pieceW;
                                } else if (curX + pieceW < GameConfig.screenWidth) {
                                    drawX = curX;
                                    drawWidth = pieceW;
                                } else if (curX + pieceW >= GameConfig.screenWidth) {
                                    drawX = curX;
                                    drawWidth = GameConfig.screenWidth - curX;
                                    // A piece starting at or past the right edge ends this row,
                                    // since later columns lie further right when the step is
                                    // positive.
                                    if (drawWidth <= 0) break;
                                } else if (curX >= GameConfig.screenWidth) {
                                    break;
                                }
                                if (drawWidth > GameConfig.screenWidth) {
                                    drawWidth = GameConfig.screenWidth;
                                }
                                // Solid fill sprites use startY as a palette index and fill one
                                // clipped piece-sized rectangle per row, then leave the column
                                // loop; startY also remains their row step.
                                if ((SpriteManager.sprites[i].flags & FLAG_FILL) != 0 && (SpriteManager.sprites[i].flags & FLAG_SOLID) != 0) {
                                    g.setColor(colors[SpriteManager.sprites[i].startY]);
                                    g.fillRect(drawX, drawY, drawWidth, drawHeight);
                                    break;
                                }
                                // frame selects which frame of the image is drawn.
                                spriteImages[SpriteManager.sprites[i].resourceId].draw(dg, curX, curY, SpriteManager.sprites[i].frame);
                            }
                            // Columns step by the piece width when startX is 0, otherwise by
                            // startX, matching how computeBounds sized the grid.
                            if (SpriteManager.sprites[i].startX == 0) {
                                curX += pieceW;
                                continue;
                            }
                            curX += SpriteManager.sprites[i].startX;
                        }
                    }
                    if (SpriteManager.sprites[i].startX != 0) {
                        baseX += SpriteManager.sprites[i].startX;
                    }
                    if (SpriteManager.sprites[i].startY != 0) {
                        baseY += SpriteManager.sprites[i].startY;
                        continue;
                    }
                    baseY += pieceH;
                }
            }
        }
    }
}
