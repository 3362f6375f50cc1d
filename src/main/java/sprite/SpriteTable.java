/*
 * Keeps a fixed table of 250 sprite records as shared static state and draws them into
 * Camera.screenBuffer. Callers run init once, then place sprites with addSprite or addSpriteList.
 * Both take slots through the round-robin findFreeSlot and cache each sprite's overall extent with
 * computeSize. moveBy, moveTo, show, hide, setFrame and setSourceOffset edit a slot in place, and
 * clearSprite frees it by zeroing posX. Each frame, render walks the slots in order, turns 16.16
 * fixed-point world positions into screen positions against the camera, and culls and clips each
 * sprite. It then blits the sprite as a grid of repeated tiles from its SpriteStrip, or draws a
 * line of bitmap-font text.
 */
package sprite;

import app.camera.Camera;
import app.font.FontMetricsTable;
import app.glyph.GlyphEntry;
import app.sprite.Sprite;
import constants.GameConstants;
import game.GameState;
import layout.Layout;
import sprites.SpriteInfo;

public class SpriteTable {

    /**
     * Bit masks stored in a sprite's posY. render tests HIDDEN, TEXT, CENTER_TEXT, FIXED_POS,
     * ALPHA, TRANSFORM and FILL, and addSpriteList ends a glyph list at LAST_IN_LIST.
     */
    public static short FLAG_TRANSFORM = 4;
    public static short FLAG_ALPHA = 8;
    public static short FLAG_FIXED_POS = 16;
    public static short FLAG_FILL = 32;
    public static short FLAG_HIDDEN = 64;
    public static short FLAG_LAST_IN_LIST = 128;
    public static short FLAG_TEXT = 256;
    public static short FLAG_CENTER_TEXT = 512;
    public static short FLAG_EXTRA = 1024;
    /**
     * Byte codes whose values equal their numeric suffixes, 0 through 22.
     */
    public static byte KIND_0 = 0;
    public static byte KIND_1 = 1;
    public static byte KIND_2 = 2;
    public static byte KIND_3 = 3;
    public static byte KIND_4 = 4;
    public static byte KIND_5 = 5;
    public static byte KIND_6 = 6;
    public static byte KIND_7 = 7;
    public static byte KIND_8 = 8;
    public static byte KIND_9 = 9;
    public static byte KIND_10 = 10;
    public static byte KIND_11 = 11;
    public static byte KIND_12 = 12;
    public static byte KIND_13 = 13;
    public static byte KIND_14 = 14;
    public static byte KIND_15 = 15;
    public static byte KIND_16 = 16;
    public static byte KIND_17 = 17;
    public static byte KIND_18 = 18;
    public static byte KIND_19 = 19;
    public static byte KIND_20 = 20;
    public static byte KIND_21 = 21;
    public static byte KIND_22 = 22;
    /**
     * Byte codes whose values equal their numeric suffixes; the run from 0 to 70 skips several
     * numbers, such as 30, 34, 37 and 45.
     */
    public static byte TYPE_0 = 0;
    public static byte TYPE_1 = 1;
    public static byte TYPE_2 = 2;
    public static byte TYPE_3 = 3;
    public static byte TYPE_4 = 4;
    public static byte TYPE_5 = 5;
    public static byte TYPE_6 = 6;
    public static byte TYPE_7 = 7;
    public static byte TYPE_8 = 8;
    public static byte TYPE_9 = 9;
    public static byte TYPE_10 = 10;
    public static byte TYPE_11 = 11;
    public static byte TYPE_12 = 12;
    public static byte TYPE_13 = 13;
    public static byte TYPE_14 = 14;
    public static byte TYPE_15 = 15;
    public static byte TYPE_16 = 16;
    public static byte TYPE_17 = 17;
    public static byte TYPE_18 = 18;
    public static byte TYPE_19 = 19;
    public static byte TYPE_20 = 20;
    public static byte TYPE_21 = 21;
    public static byte TYPE_22 = 22;
    public static byte TYPE_23 = 23;
    public static byte TYPE_24 = 24;
    public static byte TYPE_25 = 25;
    public static byte TYPE_26 = 26;
    public static byte TYPE_27 = 27;
    public static byte TYPE_28 = 28;
    public static byte TYPE_29 = 29;
    public static byte TYPE_31 = 31;
    public static byte TYPE_32 = 32;
    public static byte TYPE_33 = 33;
    public static byte TYPE_35 = 35;
    public static byte TYPE_36 = 36;
    public static byte TYPE_38 = 38;
    public static byte TYPE_39 = 39;
    public static byte TYPE_40 = 40;
    public static byte TYPE_41 = 41;
    public static byte TYPE_42 = 42;
    public static byte TYPE_43 = 43;
    public static byte TYPE_44 = 44;
    public static byte TYPE_46 = 46;
    public static byte TYPE_47 = 47;
    public static byte TYPE_48 = 48;
    public static byte TYPE_49 = 49;
    public static byte TYPE_50 = 50;
    public static byte TYPE_51 = 51;
    public static byte TYPE_52 = 52;
    public static byte TYPE_53 = 53;
    public static byte TYPE_54 = 54;
    public static byte TYPE_55 = 55;
    public static byte TYPE_56 = 56;
    public static byte TYPE_57 = 57;
    public static byte TYPE_58 = 58;
    public static byte TYPE_59 = 59;
    public static byte TYPE_60 = 60;
    public static byte TYPE_61 = 61;
    public static byte TYPE_62 = 62;
    public static byte TYPE_63 = 63;
    public static byte TYPE_64 = 64;
    public static byte TYPE_70 = 70;
    /**
     * Capacity of the table; findFreeSlot, findSpriteById, clearAll and render scan up to all of
     * these slots.
     */
    public static short SPRITE_COUNT = 250;
    /**
     * Entries are null until init runs, so every other method needs init first. A slot counts as
     * free while its posX is 0.
     */
    public static Sprite[] sprites = new Sprite[SPRITE_COUNT];
    /**
     * Cursor where findFreeSlot starts searching; it points one past the last slot handed out,
     * wraps to 0, and is reset by clearAll.
     */
    public static int nextSlot;
    /**
     * Holds one strip per SpriteInfo.SPRITES entry, indexed by a sprite's colorKey; render takes
     * tile pixels from the indexed strip and the text font from entry 37. This class only reads
     * the array.
     */
    public static SpriteStrip[] renderers = new SpriteStrip[SpriteInfo.SPRITES.length];

    /** Creates the sprite objects and clears every slot. */
    public static final void init() {
        for (int i = 0; i < SPRITE_COUNT; i++) {
            sprites[i] = new Sprite();
        }
        // Zeroes the freshly created records and puts the allocation cursor back at slot 0.
        clearAll();
    }

    public static final void show(int index) {
        // FLAG_HIDDEN ^ -1 is the bitwise complement of the mask, so only the hidden bit is
        // cleared and every other flag is kept.
        sprites[index].posY &= (FLAG_HIDDEN ^ -1);
    }

    public static final void hide(int index) {
        // The slot keeps its id and stays allocated; render simply skips it while the bit is set.
        sprites[index].posY |= FLAG_HIDDEN;
    }

    /**
     * stride and baseTile hold the world position in 16.16 fixed point, so dx = 65536 moves one
     * pixel and dx = 32768 moves half a pixel. render applies this position only to sprites
     * without FLAG_FIXED_POS.
     */
    public static final void moveBy(int index, int dx, int dy) {
        sprites[index].stride += dx;
        sprites[index].baseTile += dy;
    }

    /**
     * Sets the raw 16.16 world position; pass x << 16 for whole pixels, e.g. 20 << 16 = 1310720
     * for x = 20.
     */
    public static final void moveTo(int index, int x, int y) {
        sprites[index].stride = x;
        sprites[index].baseTile = y;
    }

    /**
     * Writes the screen-position fields height and scale directly, and -1 leaves that axis
     * unchanged. render recomputes both from the world position every frame unless FLAG_FIXED_POS
     * is set, and text sprites read them as their pixel origin.
     */
    public static final void setSourceOffset(int index, int x, int y) {
        if (x != -1) {
            sprites[index].height = (short) x;
        }
        if (y != -1) {
            sprites[index].scale = (short) y;
        }
    }

    public static final void setFrame(int index, int frame) {
        // render reads flagsB as the number of tiles drawn across for a standard sprite and as the
        // text colour for a text sprite.
        sprites[index].flagsB = (short) frame;
    }

    /**
     * Returns the slot used, or -1 with nothing written when the table is full. Arguments land by
     * position: w and h become the world and initial screen position, frameW the tile width,
     * frameCount the tile height (flagsA), anchorX the tiles across (flagsB), anchorY the tile
     * rows (flagsC), frames the horizontal step, depth the vertical step or fill colour, and
     * flipFlags the strip index in colorKey. id must be nonzero, since a zero posX marks a slot
     * free.
     */
    public static final int addSprite(int id, int flags, int w, int h, int frameW,
            int frameCount, int anchorX, int anchorY,
            int frames, int depth, int flipFlags) {
        int slot = findFreeSlot();
        if (slot != -1) {
            sprites[slot].posX = (short) id;
            sprites[slot].posY = (short) flags;
            // Shifting by 16 gives the 16.16 form that render and moveBy use; w = 10 stores
            // 655360. A w outside the short range overflows the int.
            sprites[slot].stride = w << 16;
            sprites[slot].baseTile = h << 16;
            // The screen position starts equal to the world position; render replaces it with the
            // camera-relative one unless FLAG_FIXED_POS is set.
            sprites[slot].height = (short) w;
            sprites[slot].scale = (short) h;
            sprites[slot].width = (short) frameW;
            sprites[slot].flagsA = (short) frameCount;
            sprites[slot].flagsB = (short) anchorX;
            sprites[slot].flagsC = (short) anchorY;
            sprites[slot].frameCount = (short) frames;
            sprites[slot].frameStep = (short) depth;
            sprites[slot].offsetX = 0;
            sprites[slot].offsetY = 0;
            sprites[slot].colorKey = (short) flipFlags;
            // Caches the overall extent in shadowX and shadowY, which render needs to cull sprites
            // lying wholly left of or above the screen.
            computeSize(slot);
        }
        return slot;
    }

    /**
     * Places each entry of glyphArray until one with id 0, or through the first entry whose flags
     * carry FLAG_LAST_IN_LIST. numGlyphs and dy shift every entry, so an entry at (5, 8) with
     * numGlyphs 100 and dy 20 lands at (105, 28). Returns -1 if the table fills part way, leaving
     * the entries already placed in their slots, and 0 otherwise. The array must hold a
     * terminating entry, or the loop indexes past its end.
     */
    public static final int addSpriteList(GlyphEntry[] glyphArray, int numGlyphs, int dy) {
        for (int i = 0; glyphArray[i].id != 0; i++) {
            int slot = findFreeSlot();
            if (slot == -1) {
                return slot;
            }
            sprites[slot].posX = glyphArray[i].id;
            sprites[slot].posY = glyphArray[i].flags;
            // As in addSprite, the world position is kept in 16.16 fixed point and the screen
            // position in whole pixels.
            sprites[slot].stride = ((glyphArray[i].x + numGlyphs) << 16);
            sprites[slot].baseTile = ((glyphArray[i].y + dy) << 16);
            sprites[slot].height = (short) (glyphArray[i].x + numGlyphs);
            sprites[slot].scale = (short) (glyphArray[i].y + dy);
            sprites[slot].width = glyphArray[i].width;
            sprites[slot].flagsA = glyphArray[i].flagsA;
            sprites[slot].flagsB = glyphArray[i].flagsB;
            sprites[slot].flagsC = glyphArray[i].flagsC;
            sprites[slot].frameCount = glyphArray[i].frameCount;
            sprites[slot].frameStep = glyphArray[i].frameStep;
            // offsetX and offsetY are set explicitly because clearSprite does not zero them.
            sprites[slot].offsetX = 0;
            sprites[slot].colorKey = glyphArray[i].colorKey;
            sprites[slot].offsetY = 0;
            computeSize(slot);
            // The flagged entry is placed before returning, so it is the final sprite of the list.
            if ((glyphArray[i].flags & FLAG_LAST_IN_LIST) != 0) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Finds the next free sprite slot using a round-robin cursor.
     *
     * @return index of a free slot, or -1 if the table is full
     */
    public static final int findFreeSlot() {
        // The scan starts at the cursor and visits each slot at most once, wrapping from 249 to 0.
        int i = nextSlot;
        do {
            if (sprites[i].posX == 0) {
                // Moving the cursor past the slot just taken makes the next search start after it;
                // taking slot 249 wraps the cursor to 0.
                nextSlot = i + 1;
                if (nextSlot >= SPRITE_COUNT) {
                    nextSlot = 0;
                }
                return i;
            }
            i++;
            if (i >= SPRITE_COUNT) {
                i = 0;
            }
        } while (i != nextSlot);
        return -1;
    }

    /**
     * Returns the lowest slot whose posX equals id, or -1. With duplicate ids only the first is
     * found, and passing 0 yields the lowest free slot.
     */
    public static final int findSpriteById(int id) {
        for (int i = 0; i < SPRITE_COUNT; i++) {
            if (sprites[i].posX == id) {
                return i;
            }
        }
        return -1;
    }

    /** Resets a sprite slot; a zero id marks it as free. */
    public static final void clearSprite(int index) {
        // offsetX and offsetY are left as they are, and both add methods set them again. The
        // cursor is not moved, so the freed slot is reused once a search reaches it.
        sprites[index].posX = 0;
        sprites[index].posY = 0;
        sprites[index].stride = 0;
        sprites[index].baseTile = 0;
        sprites[index].width = 0;
        sprites[index].flagsA = 0;
        sprites[index].height = 0;
        sprites[index].scale = 0;
        sprites[index].flagsB = 0;
        sprites[index].flagsC = 0;
        sprites[index].frameCount = 0;
        sprites[index].frameStep = 0;
        sprites[index].colorKey = 0;
        sprites[index].shadowX = 0;
        sprites[index].shadowY = 0;
    }

    /** Clears every slot in the sprite table. */
    public static final void clearAll() {
        for (int i = 0; i < SPRITE_COUNT; i++) {
            clearSprite(i);
        }
        // Resetting the cursor makes the next allocation begin at slot 0.
        nextSlot = 0;
    }

    /**
     * Computes and caches the sprite's rendered width/height from its
     * layout fields.
     */
    public static final void computeSize(int index) {
        int w, h;
        // frameCount is the horizontal step between tiles, and 0 means tiles sit edge to edge.
        // Width is then tile width times tiles across, e.g. width 16 and flagsB 3 give 48.
        if (sprites[index].frameCount == 0) {
            w = sprites[index].width * sprites[index].flagsB;
        } else if (sprites[index].flagsB == 1) {
            w = sprites[index].frameCount * sprites[index].flagsC + sprites[index].width;
        } else {
            // For several tiles across, frameCount 10, flagsB 3 and width 8 give 38. With flagsC
            // 2, the row-shift term 10 * 2 + 8 = 28 is added, for 66.
            w = sprites[index].frameCount * sprites[index].flagsB + sprites[index].width;
            if (sprites[index].flagsC > 1) {
                w += sprites[index].frameCount * sprites[index].flagsC + sprites[index].width;
            }
        }
        // frameStep is the vertical step between rows, and 0 stacks rows by tile height. flagsA 12
        // and flagsC 3 give 36, while frameStep 10 gives 10 * 3 + 12 = 42.
        if (sprites[index].frameStep == 0) {
            h = sprites[index].flagsA * sprites[index].flagsC;
        } else {
            h = sprites[index].frameStep * sprites[index].flagsC + sprites[index].flagsA;
        }
        // Totals above 32767 wrap when narrowed to short.
        sprites[index].shadowX = (short) w;
        sprites[index].shadowY = (short) h;
    }

    /** Replaces characters listed in the font table with their substitutes. */
    public static final char mapChar(char c) {
        // Only the first six entries are compared, and the substitute comes from bracketChars at
        // the matching index, so both arrays need at least six entries.
        for (int i = 0; i < 6; i++) {
            if (c == FontMetricsTable.umlautChars[i]) {
                return FontMetricsTable.bracketChars[i];
            }
        }
        return c;
    }

    /**
     * Measures the rendered width of a character string so it can be
     * centred horizontally on screen.
     */
    public static final int textOffset(char[] text, int index) {
        // Sums per-character advances up to the first NUL or the end of the array, using the same
        // advance rule render uses when it draws the text.
        int totalWidth = 0;
        for (int i = 0; i < text.length; i++) {
            char ch = text[i];
            if (ch == 0) {
                break;
            }
            // A nonzero sprite width gives every character that fixed advance, so 5 characters at
            // width 6 measure 30.
            if (sprites[index].width != 0) {
                totalWidth += sprites[index].width;
                continue;
            }
            char mapped = mapChar(ch);
            // Glyph metrics start at code 32. The char subtraction wraps anything below 32 to a
            // large index, so the text must hold only mapped codes of 32 or more.
            char glyphIdx = (char) (mapped - 32);
            totalWidth += FontMetricsTable.codeLengths[glyphIdx];
        }
        // Half the leftover width gives the left edge: a 240-pixel screen and 100-pixel text yield
        // 70. Text wider than the screen is pinned to x = 0.
        int centred = (Layout.screenWidth - totalWidth) / 2;
        if (centred < 0) {
            centred = 0;
        }
        return centred;
    }

    /** Fills a rectangle region in the screen buffer with a flat colour. */
    public static final void fillRect(int x, int y, int w, int h, short colour) {
        short[] buffer = Camera.screenBuffer;
        // The buffer is row-major with screenWidth pixels per row. Nothing is clipped, so the
        // rectangle must lie inside the buffer.
        int offset = y * Layout.screenWidth + x;
        for (int j = 0; j < h; j++) {
            int remaining = w;
            /* unrolled 8 pixels at a time */
            while (remaining >= 8) {
                buffer[offset++] = colour;
                buffer[offset++] = colour;
                buffer[offset++] = colour;
                buffer[offset++] = colour;
                buffer[offset++] = colour;
                buffer[offset++] = colour;
                buffer[offset++] = colour;
                buffer[offset++] = colour;
                remaining -= 8;
            }
            // The remainder goes through ever smaller chunks; a width of 13 is written as 8 + 4 +
            // 1 pixels.
            while (remaining >= 4) {
                buffer[offset++] = colour;
                buffer[offset++] = colour;
                buffer[offset++] = colour;
                buffer[offset++] = colour;
                remaining -= 4;
            }
            while (remaining >= 2) {
                buffer[offset++] = colour;
                buffer[offset++] = colour;
                remaining -= 2;
            }
            if (remaining > 0) {
                buffer[offset++] = colour;
            }
            // Skips from the end of this row to column x of the next row.
            offset += Layout.screenWidth - w;
        }
    }

    /**
     * Draws every live sprite in the table to the camera buffer, handling
     * clipping, transparency, opaque fill, and bitmap-font text.
     */
    public static final void render() {
        int destX = 0;
        int destY = 0;
        int clipLeft = 0;
        int clipTop = 0;
        int clipRight = 0;
        int clipBottom = 0;
        char[] text = null;

        // Slots are drawn in index order, so a higher slot paints over a lower one where they
        // overlap.
        for (int i = 0; i < SPRITE_COUNT; i++) {
            // Free slots are skipped, since findFreeSlot can place sprites after a gap.
            if (sprites[i].posX == 0) {
                continue;
            }
            if ((sprites[i].posY & FLAG_HIDDEN) != 0) {
                continue;
            }

            if ((sprites[i].posY & FLAG_TEXT) != 0) {
                /* ---- bitmap-font text path ---- */
                int textX = sprites[i].height;
                short textY = sprites[i].scale;
                // Entry 37 holds the font: each glyph occupies a 64-pixel block, read as rows 8
                // pixels wide.
                short[] fontPixels = renderers[37].pixels;
                short color;
                // colorKey selects the string. Values at or above GameConstants.code1000 index
                // GameState.charBuffer after subtracting 1000, and lower values index
                // GameConstants.labels.
                if (sprites[i].colorKey >= GameConstants.code1000) {
                    text = GameState.charBuffer[sprites[i].colorKey - 1000];
                } else {
                    text = GameConstants.labels[sprites[i].colorKey].toCharArray();
                }
                int charIndex = 0;
                // Centring replaces the x taken from height with the textOffset result, which sums
                // the same advances the loop below applies.
                if ((sprites[i].posY & FLAG_CENTER_TEXT) != 0) {
                    textX = textOffset(text, i);
                }
                int curX = textX;
                int fontX = textY;
                // The string is drawn only if y is not negative and y + 7 is within screenHeight;
                // otherwise the whole string is skipped. Only this vertical test is made, and curX
                // is used as given.
                if (fontX >= 0 && fontX + 7 <= Layout.screenHeight) {
                    // A zero flagsB falls back to 4095, the same value the font uses for pixels
                    // that take the chosen colour.
                    if (sprites[i].flagsB != 0) {
                        color = sprites[i].flagsB;
                    } else {
                        color = 4095;
                    }
                    for (; charIndex < text.length; charIndex++) {
                        char ch = text[charIndex];
                        if (ch == 0) {
                            break;
                        }
                        char mapped = mapChar(ch);
                        char glyphCode = (char) (mapped - 32);
                        // glyphCode << 6 is glyphCode * 64, the start of that glyph's block; code
                        // 33 starts at 2112.
                        int offset = glyphCode << 6;
                        int screenOff = fontX * Layout.screenWidth + curX;
                        int glyphW = FontMetricsTable.codeLengths[glyphCode];
                        int adv;
                        if (sprites[i].width != 0) {
                            adv = sprites[i].width;
                        } else {
                            adv = glyphW;
                        }
                        // Font pixel 0 is transparent, 4095 takes the chosen colour, and any other
                        // value is copied unchanged. Each row reads glyphW + glyphSpacing pixels,
                        // then steps 8 in the font and one row down the screen.
                        for (int row = 0; row < Camera.rowCount - 1; row++) {
                            for (int col = 0; col < glyphW + Layout.glyphSpacing; col++) {
                                short pixel = fontPixels[offset + col];
                                if (pixel != 0) {
                                    if (pixel != 4095) {
                                        Camera.screenBuffer[screenOff + col] = pixel;
                                    } else {
                                        Camera.screenBuffer[screenOff + col] = color;
                                    }
                                }
                            }
                            offset += 8;
                            screenOff += Layout.screenWidth;
                        }
                        // The pen advances by the fixed width if one is set, otherwise by the
                        // glyph's own width, matching textOffset.
                        curX += adv;
                    }
                }
            } else {
                /* ---- standard sprite path ---- */
                if ((sprites[i].posY & FLAG_FIXED_POS) == 0) {
                    // Subtracts the integer part of the camera position from the integer part of
                    // the world position: stride 6586368 (100.5 pixels) with cameraX at 40 pixels
                    // gives screen x 60. With FLAG_FIXED_POS set, height and scale keep whatever
                    // addSprite or setSourceOffset stored.
                    sprites[i].height = (short) ((sprites[i].stride >> 16) - (Camera.cameraX >> 16));
                    sprites[i].scale = (short) ((sprites[i].baseTile >> 16) - (Camera.cameraY >> 16));
                }
                int spriteX = sprites[i].height;
                // Culls sprites that start right of or below the screen, or whose extent from
                // computeSize ends left of or above it.
                if (spriteX < Layout.screenWidth) {
                    int spriteY = sprites[i].scale;
                    if (spriteY < Layout.screenHeight && spriteX + sprites[i].shadowX >= 0 && spriteY + sprites[i].shadowY >= 0) {
                        short frameW = sprites[i].width;
                        short frameH = sprites[i].flagsA;
                        // The sprite is a grid of flagsC rows by flagsB columns. Each tile is a
                        // copy of the same frameW by frameH image from the strip chosen by
                        // colorKey.
                        short[] ss = renderers[sprites[i].colorKey].pixels;
                        for (int frame = 0; frame < sprites[i].flagsC; frame++) {
                            int spriteXInner = spriteX;
                            int spriteYInner = spriteY;
                            // A tile row wholly above the screen draws nothing, but the row
                            // position below still advances.
                            if (spriteYInner + frameH >= 0) {
                                // For top overflow, clipTop counts hidden rows and clipBottom
                                // visible ones; y = -5 with frameH 16 gives clipTop 5 and
                                // clipBottom 11.
                                if (spriteYInner < 0) {
                                    destY = 0;
                                    clipBottom = spriteYInner + frameH;
                                    clipTop = frameH - clipBottom;
                                } else if (spriteYInner + frameH < Layout.screenHeight) {
                                    destY = spriteYInner;
                                    clipBottom = frameH;
                                    clipTop = 0;
                                } else if (spriteYInner + frameH >= Layout.screenHeight) {
                                    destY = spriteYInner;
                                    clipBottom = Layout.screenHeight - spriteYInner;
                                    clipTop = 0;
                                    if (clipBottom <= 0) {
                                        break;
                                    }
                                } else if (spriteYInner >= Layout.screenHeight) {
                                    break;
                                }
                                // A tile taller than the screen that starts above it would
                                // otherwise copy past the bottom: frameH 300 at y = -10 gives 290,
                                // which is capped to screenHeight.
                                if (clipBottom > Layout.screenHeight) {
                                    clipBottom = Layout.screenHeight;
                                }
                                // offsetX moves the first source row down. Any nonzero value also
                                // forces the row-by-row copy instead of the strip's whole-image
                                // draw.
                                clipTop += sprites[i].offsetX;
                                for (int col = 0; col < sprites[i].flagsB; col++) {
                                    if (spriteXInner + frameW >= 0) {
                                        // Horizontal clipping mirrors the vertical case: x = -3
                                        // with frameW 16 gives clipLeft 3 and clipRight 13. A
                                        // break here ends only this row's columns.
                                        if (spriteXInner < 0) {
                                            destX = 0;
                                            clipRight = spriteXInner + frameW;
                                            clipLeft = frameW - clipRight;
                                        } else if (spriteXInner + frameW < Layout.screenWidth) {
                                            destX = spriteXInner;
                                            clipRight = frameW;
                                            clipLeft = 0;
                                        } else if (spriteXInner + frameW >= Layout.screenWidth) {
                                            destX = spriteXInner;
                                            clipRight = Layout.screenWidth - spriteXInner;
                                            clipLeft = 0;
                                            if (clipRight <= 0) {
                                                break;
                                            }
                                        } else if (spriteXInner >= Layout.screenWidth) {
                                            break;
                                        }
                                        if (clipRight > Layout.screenWidth) {
                                            clipRight = Layout.screenWidth;
                                        }
                                        // The source image is frameW pixels per row, so skipping
                                        // clipTop rows and clipLeft columns starts the copy at
                                        // clipTop * frameW + clipLeft.
                                        int srcOff = clipTop * frameW + clipLeft;
                                        int dstOff = destY * Layout.screenWidth + destX;
                                        // With FLAG_ALPHA, FLAG_TRANSFORM selects an opaque copy
                                        // and FLAG_FILL a flat fill; with neither, nothing is
                                        // drawn for the tile. Without FLAG_ALPHA, zero pixels are
                                        // treated as transparent.
                                        if ((sprites[i].posY & FLAG_ALPHA) != 0) {
                                            if ((sprites[i].posY & FLAG_TRANSFORM) != 0) {
                                                // Any clipping needs the hand copy, which writes
                                                // every pixel including zeros. An unclipped tile
                                                // goes to the strip's drawOpaque instead.
                                                if (clipRight != frameW || clipBottom != frameH || clipLeft != 0 || clipTop != 0) {
                                                    for (int row = 0; row < clipBottom; row++) {
                                                        int srcRow = srcOff;
                                                        int dstRow = dstOff;
                                                        int x;
                                                        for (x = clipRight; x >= 8; x -= 8) {
                                                            Camera.screenBuffer[dstRow++] = ss[srcRow++];
                                                            Camera.screenBuffer[dstRow++] = ss[srcRow++];
                                                            Camera.screenBuffer[dstRow++] = ss[srcRow++];
                                                            Camera.screenBuffer[dstRow++] = ss[srcRow++];
                                                            Camera.screenBuffer[dstRow++] = ss[srcRow++];
                                                            Camera.screenBuffer[dstRow++] = ss[srcRow++];
                                                            Camera.screenBuffer[dstRow++] = ss[srcRow++];
                                                            Camera.screenBuffer[dstRow++] = ss[srcRow++];
                                                        }
                                                        for (; x >= 4; x -= 4) {
                                                            Camera.screenBuffer[dstRow++] = ss[srcRow++];
                                                            Camera.screenBuffer[dstRow++] = ss[srcRow++];
                                                            Camera.screenBuffer[dstRow++] = ss[srcRow++];
                                                            Camera.screenBuffer[dstRow++] = ss[srcRow++];
                                                        }
                                                        for (; x > 0; x--) {
                                                            Camera.screenBuffer[dstRow++] = ss[srcRow++];
                                                        }
                                                        srcOff += frameW;
                                                        dstOff += Layout.screenWidth;
                                                    }
                                                } else {
                                                    renderers[sprites[i].colorKey].drawOpaque(Camera.screenBuffer, Layout.screenWidth, destX, destY, 0);
                                                }
                                            } else if ((sprites[i].posY & FLAG_FILL) != 0) {
                                                // frameStep serves here as the fill colour and also
                                                // as the row step below, so a nonzero fill colour
                                                // also spaces the rows by that value. The filled
                                                // size is the clipped one.
                                                fillRect(destX, destY, clipRight, clipBottom, sprites[i].frameStep);
                                            }
                                        } else {
                                            // Clipped tiles are copied here, skipping 0 pixels.
                                            // Unclipped ones use the strip's drawTransparent, with
                                            // offsetY as its last argument.
                                            if (clipRight != frameW || clipBottom != frameH || clipLeft != 0 || clipTop != 0) {
                                                for (int row = 0; row < clipBottom; row++) {
                                                    int srcRow = srcOff;
                                                    int dstRow = dstOff;
                                                    int x;
                                                    for (x = clipRight; x >= 8; x -= 8) {
                                                        short pixel = ss[srcRow++];
                                                        if (pixel != 0) {
                                                            Camera.screenBuffer[dstRow] = pixel;
                                                        }
                                                        dstRow++;
                                                        pixel = ss[srcRow++];
                                                        if (pixel != 0) {
                                                            Camera.screenBuffer[dstRow] = pixel;
                                                        }
                                                        dstRow++;
                                                        pixel = ss[srcRow++];
                                                        if (pixel != 0) {
                                                            Camera.screenBuffer[dstRow] = pixel;
                                                        }
                                                        dstRow++;
                                                        pixel = ss[srcRow++];
                                                        if (pixel != 0) {
                                                            Camera.screenBuffer[dstRow] = pixel;
                                                        }
                                                        dstRow++;
                                                        pixel = ss[srcRow++];
                                                        if (pixel != 0) {
                                                            Camera.screenBuffer[dstRow] = pixel;
                                                        }
                                                        dstRow++;
                                                        pixel = ss[srcRow++];
                                                        if (pixel != 0) {
                                                            Camera.screenBuffer[dstRow] = pixel;
                                                        }
                                                        dstRow++;
                                                        pixel = ss[srcRow++];
                                                        if (pixel != 0) {
                                                            Camera.screenBuffer[dstRow] = pixel;
                                                        }
                                                        dstRow++;
                                                        pixel = ss[srcRow++];
                                                        if (pixel != 0) {
                                                            Camera.screenBuffer[dstRow] = pixel;
                                                        }
                                                        dstRow++;
                                                    }
                                                    for (; x >= 4; x -= 4) {
                                                        short pixel = ss[srcRow++];
                                                        if (pixel != 0) {
                                                            Camera.screenBuffer[dstRow] = pixel;
                                                        }
                                                        dstRow++;
                                                        pixel = ss[srcRow++];
                                                        if (pixel != 0) {
                                                            Camera.screenBuffer[dstRow] = pixel;
                                                        }
                                                        dstRow++;
                                                        pixel = ss[srcRow++];
                                                        if (pixel != 0) {
                                                            Camera.screenBuffer[dstRow] = pixel;
                                                        }
                                                        dstRow++;
                                                        pixel = ss[srcRow++];
                                                        if (pixel != 0) {
                                                            Camera.screenBuffer[dstRow] = pixel;
                                                        }
                                                        dstRow++;
                                                    }
                                                    for (; x > 0; x--) {
                                                        short pixel = ss[srcRow++];
                                                        if (pixel != 0) {
                                                            Camera.screenBuffer[dstRow] = pixel;
                                                        }
                                                        dstRow++;
                                                    }
                                                    srcOff += frameW;
                                                    dstOff += Layout.screenWidth;
                                                }
                                            } else {
                                                renderers[sprites[i].colorKey].drawTransparent(Camera.screenBuffer, Layout.screenWidth, destX, destY, sprites[i].offsetY);
                                            }
                                        }
                                    }
                                    // Columns step by the tile width when frameCount is 0,
                                    // otherwise by frameCount, so tiles may overlap or leave gaps.
                                    if (sprites[i].frameCount == 0) {
                                        spriteXInner += frameW;
                                    } else {
                                        spriteXInner += sprites[i].frameCount;
                                    }
                                }
                            }
                            // Each following row also starts frameCount pixels further right,
                            // which gives a slanted grid; computeSize's width includes this shift.
                            if (sprites[i].frameCount != 0) {
                                spriteX += sprites[i].frameCount;
                            }
                            // Rows step by frameStep if it is set, otherwise by the tile height.
                            if (sprites[i].frameStep != 0) {
                                spriteY += sprites[i].frameStep;
                            } else {
                                spriteY += frameH;
                            }
                        }
                    }
                }
            }
        }
    }
}
