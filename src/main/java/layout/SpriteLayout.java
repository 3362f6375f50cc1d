/*
 * Builds screen layouts by calling SpriteManager.spawn once per element. Each call passes a type
 * constant, a flag mask, an x and a y, six more integers, and finally an image or text constant.
 * The class has no fields, and every method is a fixed list of spawns, so what appears depends
 * only on which methods a caller runs. Methods taking xPos and yPos add them to every x and y they
 * pass, so one group can be placed anywhere; the others use fixed coordinates. Where sprites of
 * one kind must be told apart, the index that spawn returns is used on SpriteManager.sprites to
 * set frame right after the spawn.
 */
package layout;

import static app.sprite.SpriteManager.*;

import app.sprite.SpriteManager;
import game.constants.GameConstants;

/**
 * Every method is public, final and void, and reads nothing but its own arguments and the imported
 * constants, so the same method called with the same offsets passes spawn identical arguments.
 * Wherever FLAG_MIRROR is used, it appears only on a method's final spawn; addMenuItems,
 * addTextLabels and addHighlight never set it.
 */
public class SpriteLayout {

	/**
	 * Fixed positions with no offset. The last three spawns share every argument except position
	 * and the SPRITE_TYPE_ALT_02 image on the mirrored one. addDivider spawns that same SPRITE_TYPE_ALT_02 sprite again at
	 * (26, 35).
	 */
	public final void addMainPanel()
	{
		// These two SPRITE_TYPE_ALT_04 spawns differ only in position, the second sitting 8
		// further along each axis: (9, 36) to (17, 44). addHeaderItems spawns the same 4 by 4
		// sprite, with the same later arguments, at 47 + xPos, 74 + yPos.
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FILL | FLAG_FLIPPED, 9, 36, 4, 4, 1, 24, 0, 0, SPRITE_TYPE_ALT_04);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FILL | FLAG_FLIPPED, 17, 44, 4, 4, 1, 24, 0, 0, SPRITE_TYPE_ALT_04);
		// addHeaderItems repeats this SPRITE_TYPE_ALT_09 call argument for argument except
		// position, at (46 + xPos, 55 + yPos), which is 40 further on both axes when both offsets
		// are zero.
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FILL | FLAG_FLIPPED, 6, 15, 36, 4, 1, 10, 4, 0, SPRITE_TYPE_ALT_09);
		// Negative coordinates such as x -14 here, and y -16, -5 and -3 below, go to spawn
		// unchanged, since this method applies no offset or clamping.
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, -14, 12, 27, 4, 1, 9, 4, 0, SPRITE_TYPE_ALT_22);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 22, 48, 23, 3, 1, 1, 0, 0, SPRITE_TYPE_ALT_20);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 21, 2, 20, 4, 1, 10, 4, 0, SPRITE_TYPE_ALT_23);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 59, 40, 20, 4, 1, 1, 0, 0, SPRITE_TYPE_ALT_21);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FILL | FLAG_FLIPPED, 0, -16, 37, 2, 1, 15, 0, 0, SPRITE_TYPE_ALT_06);
		
		// No spawn from here to the end of the method sets FLAG_FILL, while four of the eight
		// above do.
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 14, -5, 12, 14, 1, 1, 0, 0, SPRITE_TYPE_ALT_17);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 8, 6, 30, 16, 1, 1, 0, 0, SPRITE_TYPE_ALT_16);
		// The SPRITE_TYPE_ALT_07 and SPRITE_TYPE_ALT_08 sizes, 21 by 4 and 16 by 4, recur in
		// addHeaderItems. There both take 10 and 4 as eighth and ninth arguments, instead of the
		// 1, 0 and 3, 4 used here.
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 25, 51, 21, 4, 1, 1, 0, 0, SPRITE_TYPE_ALT_07);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 66, 43, 16, 4, 1, 3, 4, 0, SPRITE_TYPE_ALT_08);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 0, 8, 9, 17, 1, 3, 8, 8, SPRITE_TYPE_ALT_05);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 38, -3, 9, 17, 1, 3, 8, 8, SPRITE_TYPE_ALT_05);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED | FLAG_MIRROR, 64, 23, 9, 17, 1, 3, 8, 8, SPRITE_TYPE_ALT_02);
	}
	
	public final void addDivider()
	{
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED | FLAG_MIRROR, 26, 35, 9, 17, 1, 3, 8, 8, SPRITE_TYPE_ALT_02);
	}
	
	/**
	 * Each coordinate is a constant plus the offset, so xPos 10 and yPos -5 put the first sprite
	 * at (57, 69) and the last at (110, 54). The closing 9 by 17 pair gives SPRITE_TYPE_ALT_02 the
	 * values 28, 28 and a mirrored SPRITE_TYPE_ALT_05 the values 8, 8. addFooterItems keeps those
	 * values per image but spawns SPRITE_TYPE_ALT_02 second and moves FLAG_MIRROR onto it.
	 */
	public final void addHeaderItems(int xPos, int yPos) {
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FILL | FLAG_FLIPPED, 47 + xPos, 74 + yPos, 4, 4, 1, 24, 0, 0, SPRITE_TYPE_ALT_04);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FILL | FLAG_FLIPPED, 46 + xPos, 55 + yPos, 36, 4, 1, 10, 4, 0, SPRITE_TYPE_ALT_09);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 29 + xPos, 55 + yPos, 21, 4, 1, 10, 4, 0, SPRITE_TYPE_ALT_07);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 78 + xPos, 55 + yPos, 16, 4, 1, 10, 4, 0, SPRITE_TYPE_ALT_08);
		
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 90 + xPos, 49 + yPos, 9, 17, 1, 2, 28, 28, SPRITE_TYPE_ALT_02);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED | FLAG_MIRROR, 100 + xPos, 59 + yPos, 9, 17, 1, 2, 8, 8, SPRITE_TYPE_ALT_05);
	}
	
	/**
	 * addMenuItems repeats both of these calls with the same offsets, except that its
	 * SPRITE_TYPE_ALT_02 spawn lacks FLAG_MIRROR. Any change to this pair's coordinates has to be
	 * made in both places to keep them aligned.
	 */
	public final void addFooterItems(int xPos, int yPos) {
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 62 + xPos, 71 + yPos, 9, 17, 1, 2, 8, 8, SPRITE_TYPE_ALT_05);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED | FLAG_MIRROR, 52 + xPos, 61 + yPos, 9, 17, 1, 2, 28, 28, SPRITE_TYPE_ALT_02);
	}
	
	/**
	 * Every spawn here adds xPos and yPos. The IMG_SCHNEE spawns share the 12 by 12 size and
	 * differ in position and in the seventh and eighth arguments, which range from 1, 1 up to 11,
	 * 5.
	 */
	public final void addMenuItems(int xPos, int yPos) {
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FILL | FLAG_FLIPPED, 84 + xPos, 95 + yPos, 12, 12, 1, 1, 0, 0, IMG_SCHNEE);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FILL | FLAG_FLIPPED, 100 + xPos, 107 + yPos, 12, 12, 4, 1, 0, 0, IMG_SCHNEE);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FILL | FLAG_FLIPPED, 121 + xPos, 115 + yPos, 12, 12, 4, 1, 0, 0, IMG_SCHNEE);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FILL | FLAG_FLIPPED, 12 + xPos, 129 + yPos, 12, 12, 11, 5, 0, 0, IMG_SCHNEE);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FILL | FLAG_FLIPPED, 143 + xPos, 153 + yPos, 12, 12, 4, 1, 0, 0, IMG_SCHNEE);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FILL | FLAG_FLIPPED, 72 + xPos, 189 + yPos, 12, 12, 7, 5, 0, 0, IMG_SCHNEE);
		
		// The only SPRITE_TYPE_ALT_04 in this method uses 10 as its eighth argument, where
		// addMainPanel and addHeaderItems pass 24.
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FILL | FLAG_FLIPPED, 88 + xPos, 115 + yPos, 4, 4, 1, 10, 0, 0, SPRITE_TYPE_ALT_04);
		
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 69 + xPos, 95 + yPos, 21, 4, 1, 5, 4, 0, SPRITE_TYPE_ALT_07);
		
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FILL | FLAG_FLIPPED, 200 + xPos, 147 + yPos, 12, 12, 1, 1, 0, 0, IMG_SCHNEE);
		// Unlike the other IMG_SCHNEE calls in this method, this one sets a ninth argument of 12,
		// equal to its fifth. addButtonRow and addSliderItems use the same 12 with the same image.
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FILL | FLAG_FLIPPED, 178 + xPos, 123 + yPos, 12, 12, 4, 3, 12, 0, IMG_SCHNEE);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 186 + xPos, 151 + yPos, 20, 8, 1, 1, 0, 0, IMG_TREPPE1_ENDE_L);
		// This IMG_TREPPE1_ENDE_L call differs from the previous one by taking 4 as eighth
		// argument and 8 as ninth. addButtonRow and addSliderItems also pair 8 in that ninth slot
		// with this image.
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 222 + xPos, 127 + yPos, 20, 8, 1, 4, 8, 0, IMG_TREPPE1_ENDE_L);
		
		// The image slot holds the bare literal 11 rather than a named constant, as the final
		// spawn of this method does with 0, so a search for image constants finds neither.
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 89 + xPos, 95 + yPos, 80, 42, 1, 1, 0, 0, 11);
		
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 62 + xPos, 71 + yPos, 9, 17, 1, 2, 8, 8, SPRITE_TYPE_ALT_05);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 52 + xPos, 61 + yPos, 9, 17, 1, 2, 28, 28, SPRITE_TYPE_ALT_02);
		
		// IMG_LANDEBAHNRAND and IMG_SCHANZENGERADE are spawned nowhere else in the class.
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FILL | FLAG_FLIPPED, 168 + xPos, 109 + yPos, 8, 28, 5, 1, 7, 0, IMG_LANDEBAHNRAND);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FILL | FLAG_FLIPPED, 167 + xPos, 115 + yPos, 12, 12, 4, 1, 0, 0, IMG_SCHNEE);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FILL | FLAG_FLIPPED, 143 + xPos, 137 + yPos, 6, 21, 9, 1, 0, 0, IMG_SCHANZENGERADE);
		
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 196 + xPos, 109 + yPos, 37, 51, 1, 1, 0, 0, 0);
	}
	
	/**
	 * addSliderItems spawns its first three sprites at the same offsets and sizes; only the eighth
	 * argument differs. Here it is 4 against 27 for IMG_SCHNEE, and 6 against 37 for each
	 * IMG_TREPPE1_ENDE_L. With xPos and yPos at 0, both rows start at (108, 159).
	 */
	public final void addButtonRow(int xPos, int yPos) {
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FILL | FLAG_FLIPPED, 108 + xPos, 159 + yPos, 12, 12, 13, 4, 12, 0, IMG_SCHNEE);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 194 + xPos, 159 + yPos, 20, 8, 1, 6, 8, 0, IMG_TREPPE1_ENDE_L);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 254 + xPos, 159 + yPos, 20, 8, 1, 6, 8, 0, IMG_TREPPE1_ENDE_L);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 231 + xPos, 179 + yPos, 9, 17, 1, 2, 10, 10, SPRITE_TYPE_ALT_05);
		// addIconItem spawns the same image at this same mirrored position, 267 + xPos, 154 +
		// yPos, but with 1, 1, 0, 0 in place of 1, 2, 10, 10.
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED | FLAG_MIRROR, 267 + xPos, 154 + yPos, 9, 17, 1, 2, 10, 10, SPRITE_TYPE_ALT_05);
	}
	
	public final void addSliderItems(int xPos, int yPos) {
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FILL | FLAG_FLIPPED, 108 + xPos, 159 + yPos, 12, 12, 13, 27, 12, 0, IMG_SCHNEE);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 194 + xPos, 159 + yPos, 20, 8, 1, 37, 8, 0, IMG_TREPPE1_ENDE_L);
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED, 254 + xPos, 159 + yPos, 20, 8, 1, 37, 8, 0, IMG_TREPPE1_ENDE_L);
		// This is the only IMG_SITZBANK spawn in the class, and the only call in this method not
		// carried over from addButtonRow.
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED | FLAG_MIRROR, 238 + xPos, 170 + yPos, 36, 25, 1, 1, 0, 0, IMG_SITZBANK);
	}
	
	public final void addIconItem(int xPos, int yPos) {
		SpriteManager.spawn(SPRITE_TYPE_01, FLAG_FLIPPED | FLAG_MIRROR, 267 + xPos, 154 + yPos, 9, 17, 1, 1, 0, 0, SPRITE_TYPE_ALT_05);
	}
	
	/**
	 * Three SPRITE_TYPE_02 strips stacked with no gap. Each strip's y is the previous y plus the previous
	 * sixth argument: -32 + 80 = 48, then 48 + 40 = 88. The tenth argument of the first strip runs
	 * 0 to 4, and of the third strip 5 to 9, across the five bar methods.
	 */
	public final void addTopBar()
	{
		// The two FLAG_SOLID strips pass 0 as the image and use the tenth argument instead. The
		// FLAG_FLIPPED strip between them passes an image number and leaves the tenth argument at
		// 0.
		SpriteManager.spawn(SPRITE_TYPE_02, FLAG_FILL | FLAG_SOLID, 0, -32, 780, 80, 1, 1, 0, 0, 0);
		// Fifth times seventh argument gives 64 × 12 = 768 here, and every other bar method keeps
		// the same product, with 48 × 16 or, in addStatusBar, 64 × 12 again.
		SpriteManager.spawn(SPRITE_TYPE_02, FLAG_FILL | FLAG_FLIPPED, 0, 48, 64, 40, 12, 1, 0, 0, 27);
		SpriteManager.spawn(SPRITE_TYPE_02, FLAG_FILL | FLAG_SOLID | FLAG_MIRROR, 0, 88, 780, 120, 1, 1, 0, 5, 0);
	}
	
	/**
	 * Same three-strip pattern as addTopBar, with a middle height of 38, so the third strip starts
	 * at 48 + 38 = 86. addBottomBar uses identical geometry and differs only in the tenth and
	 * image arguments.
	 */
	public final void addMiddleBar()
	{
		SpriteManager.spawn(SPRITE_TYPE_02, FLAG_FILL | FLAG_SOLID, 0, -32, 780, 80, 1, 1, 0, 1, 0);
		SpriteManager.spawn(SPRITE_TYPE_02, FLAG_FILL | FLAG_FLIPPED, 0, 48, 48, 38, 16, 1, 0, 0, 26);
		SpriteManager.spawn(SPRITE_TYPE_02, FLAG_FILL | FLAG_SOLID | FLAG_MIRROR, 0, 86, 780, 120, 1, 1, 0, 6, 0);
	}
	
	public final void addBottomBar()
	{
		SpriteManager.spawn(SPRITE_TYPE_02, FLAG_FILL | FLAG_SOLID, 0, -32, 780, 80, 1, 1, 0, 2, 0);
		SpriteManager.spawn(SPRITE_TYPE_02, FLAG_FILL | FLAG_FLIPPED, 0, 48, 48, 38, 16, 1, 0, 0, 28);
		SpriteManager.spawn(SPRITE_TYPE_02, FLAG_FILL | FLAG_SOLID | FLAG_MIRROR, 0, 86, 780, 120, 1, 1, 0, 7, 0);
	}
	
	public final void addSideBar()
	{
		SpriteManager.spawn(SPRITE_TYPE_02, FLAG_FILL | FLAG_SOLID, 0, -32, 780, 80, 1, 1, 0, 3, 0);
		// Changing the height 29 here requires moving the third strip's y of 77 to match;
		// otherwise the strips no longer meet end to end.
		SpriteManager.spawn(SPRITE_TYPE_02, FLAG_FILL | FLAG_FLIPPED, 0, 48, 48, 29, 16, 1, 0, 0, 29);
		SpriteManager.spawn(SPRITE_TYPE_02, FLAG_FILL | FLAG_SOLID | FLAG_MIRROR, 0, 77, 780, 120, 1, 1, 0, 8, 0);
	}
	
	public final void addStatusBar()
	{
		SpriteManager.spawn(SPRITE_TYPE_02, FLAG_FILL | FLAG_SOLID, 0, -32, 780, 80, 1, 1, 0, 4, 0);
		// With a middle height of 33, the third strip starts at 48 + 33 = 81.
		SpriteManager.spawn(SPRITE_TYPE_02, FLAG_FILL | FLAG_FLIPPED, 0, 48, 64, 33, 12, 1, 0, 0, 25);
		SpriteManager.spawn(SPRITE_TYPE_02, FLAG_FILL | FLAG_SOLID | FLAG_MIRROR, 0, 81, 780, 120, 1, 1, 0, 9, 0);
	}
	
	public final void addTextLabels()
	{
		// The four pieces stack down one column with no gaps: 0 + 24 = 24, 24 + 12 = 36, 36 + 86 =
		// 122, ending at 122 + 24 = 146. All of them pass FLAG_FIXED_POS, which no bar method
		// does.
		SpriteManager.spawn(SPRITE_TYPE_12, FLAG_FILL | FLAG_FLIPPED | FLAG_FIXED_POS, 0, 0, 128, 24, 1, 1, 0, 0, 40); //header
		// The tiled piece spans 16 × 8 = 128 across, matching the 128 width of the other three.
		SpriteManager.spawn(SPRITE_TYPE_12, FLAG_FILL | FLAG_FLIPPED | FLAG_FIXED_POS, 0, 24, 16, 12, 8, 1, 0, 0, IMG_MENU_BAR); //header left
		SpriteManager.spawn(SPRITE_TYPE_12, FLAG_FILL | FLAG_FLIPPED | FLAG_FIXED_POS, 0, 36, 128, 86, 1, 1, 0, 0, 42); //body
		// Like the bars' solid strips, the footer uses the tenth argument, here 2, with image 0.
		SpriteManager.spawn(SPRITE_TYPE_12, FLAG_FILL | FLAG_SOLID | FLAG_FIXED_POS, 0, 122, 128, 24, 1, 1, 0, 2, 0); //footer
	}
	
	public final void addHighlight() {
		// The tenth argument 10 lies just past the 0 to 9 run used by the five bar methods.
		SpriteManager.spawn(SPRITE_TYPE_12, FLAG_FILL | FLAG_SOLID | FLAG_FIXED_POS, 0, 0, 128, 128, 1, 1, 0, 10, 0);
	}
	
	public final void addDialogItems() {
		// Text sprites pass 0 for all six size arguments and carry the text constant in the last
		// slot. Titles use FLAG_CENTERED with x 0. The nine menu rows are left-aligned at x 40 and
		// step 9 down from y 41 to 41 + 8 × 9 = 113.
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 26, 0, 0, 0, 0, 0, 0, GameConstants.MAIN_MENU);
		//menu items
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 40, 41, 0, 0, 0, 0, 0, 0, GameConstants.SINGLE_PLAYER);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 40, 50, 0, 0, 0, 0, 0, 0, GameConstants.MULTI_PLAYER);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 40, 59, 0, 0, 0, 0, 0, 0, GameConstants.CONTINUE);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 40, 68, 0, 0, 0, 0, 0, 0, GameConstants.PRACTICE);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 40, 77, 0, 0, 0, 0, 0, 0, GameConstants.HIGH_SCORES);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 40, 86, 0, 0, 0, 0, 0, 0, GameConstants.OPTIONS);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 40, 95, 0, 0, 0, 0, 0, 0, GameConstants.INSTRUCTIONS);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 40, 104, 0, 0, 0, 0, 0, 0, GameConstants.CREDITS);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 40, 113, 0, 0, 0, 0, 0, 0, GameConstants.QUIT_GAME);
		// This SPRITE_TYPE_14 and SPRITE_TYPE_15 pair at (4, 18) and (7, 21) is repeated unchanged in
		// addScoreItems, addInfoItems, addInstructionItems and addHelpItems.
		SpriteManager.spawn(SPRITE_TYPE_14, FLAG_FLIPPED | FLAG_FIXED_POS, 4, 18, 22, 22, 1, 1, 0, 0, 44);
		SpriteManager.spawn(SPRITE_TYPE_15, FLAG_FLIPPED | FLAG_FIXED_POS | FLAG_MIRROR, 7, 21, 16, 15, 1, 1, 0, 0, 45);
	}
	
	/**
	 * The cursor is spawned before any text, at (14, 66), two units above and two left of the
	 * first character row at (16, 68).
	 */
	public final void addNameEntryItems() {
		//cursor
		SpriteManager.spawn(SPRITE_TYPE_18, FLAG_FLIPPED | FLAG_FIXED_POS, 14, 66, 10, 11, 1, 1, 0, 0, 48);
		//text items
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 26, 0, 0, 0, 0, 0, 0, GameConstants.ENTER_NAME);
		// COMMAND_1000 and COMMAND_1001 share y 50, with COMMAND_1001 at x 14 ahead of
		// COMMAND_1000 at x 30. Only COMMAND_1000 takes 7 as its fifth argument.
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 30, 50, 7, 0, 0, 0, 0, 0, GameConstants.COMMAND_1000);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 14, 50, 0, 0, 0, 0, 0, 0, GameConstants.COMMAND_1001);
		// The four character rows step 9 from y 68 to 95 and pass 9 as the fifth argument, where
		// most text spawns pass 0.
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 16, 68, 9, 0, 0, 0, 0, 0, GameConstants.NAME_CHARS_ROW1);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 16, 77, 9, 0, 0, 0, 0, 0, GameConstants.NAME_CHARS_ROW2);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 16, 86, 9, 0, 0, 0, 0, 0, GameConstants.NAME_CHARS_ROW3);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 16, 95, 9, 0, 0, 0, 0, 0, GameConstants.NAME_CHARS_ROW4);
		// No other method spawns SPRITE_TYPE_19; elsewhere CONTINUE_ALT is spawned as
		// SPRITE_TYPE_10 or SPRITE_TYPE_13.
		SpriteManager.spawn(SPRITE_TYPE_19, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED | FLAG_MIRROR, 0, 113, 0, 0, 0, 0, 0, 0, GameConstants.CONTINUE_ALT);
	}
	
	/**
	 * Same cursor sprite, image 48, as addNameEntryItems, moved from (14, 66) to (43, 66), with YES
	 * at (45, 68).
	 */
	public final void addPlayerCountItems() {
		SpriteManager.spawn(SPRITE_TYPE_18, FLAG_FLIPPED | FLAG_FIXED_POS, 43, 66, 10, 11, 1, 1, 0, 0, 48);
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 26, 0, 0, 0, 0, 0, 0, GameConstants.NUMBER_OF_PLAYERS);
		// The fifth argument 16 is the largest value any text spawn in the class passes in that
		// slot.
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_MIRROR, 45, 68, 16, 0, 0, 0, 0, 0, GameConstants.NUMBER_234);
	}
	
	/**
	 * Five rows sit 18 apart, from y 46 to 46 + 4 × 18 = 118. Each row is built from a
	 * SPRITE_TYPE_20 entry at x 16, a text label at x 47 placed four below the entry's y, and an
	 * IMG_MENU_LOCK0 sprite at x 97 on the entry's y. Moving a row means changing all three calls.
	 */
	public final void addListItems() {
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 26, 0, 0, 0, 0, 0, 0, GameConstants.CHOOSE_COUNTRY);
		// The returned index is kept in sprite and reused for each later spawn whose frame is set,
		// so each assignment must come directly after its own spawn.
		int sprite = SpriteManager.spawn(SPRITE_TYPE_16, FLAG_FLIPPED | FLAG_FIXED_POS, 121, 110, 8, 5, 1, 1, 0, 0, 46);
		// Only the SPRITE_TYPE_16 arrow gets an index; the SPRITE_TYPE_17 arrow spawned next has none set here.
		// addInstructionItems repeats this pair at y 113 and 39.
		SpriteManager.sprites[sprite].frame = 1;
		SpriteManager.spawn(SPRITE_TYPE_17, FLAG_FLIPPED | FLAG_FIXED_POS, 121, 40, 8, 5, 1, 1, 0, 0, 46);

		// each entry remembers its position in the list
		sprite = SpriteManager.spawn(SPRITE_TYPE_20, FLAG_FLIPPED | FLAG_FILL | FLAG_FIXED_POS, 16, 46, 26, 16, 1, 1, 0, 0, 51);
		// Frames 0 to 4 follow the top-to-bottom order of the entries, and addGridItems gives its
		// five entries the same frames 0 to 4.
		SpriteManager.sprites[sprite].frame = 0;
		sprite = SpriteManager.spawn(SPRITE_TYPE_20, FLAG_FLIPPED | FLAG_FILL | FLAG_FIXED_POS, 16, 64, 26, 16, 1, 1, 0, 0, 51);
		SpriteManager.sprites[sprite].frame = 1;
		sprite = SpriteManager.spawn(SPRITE_TYPE_20, FLAG_FLIPPED | FLAG_FILL | FLAG_FIXED_POS, 16, 82, 26, 16, 1, 1, 0, 0, 51);
		SpriteManager.sprites[sprite].frame = 2;
		sprite = SpriteManager.spawn(SPRITE_TYPE_20, FLAG_FLIPPED | FLAG_FILL | FLAG_FIXED_POS, 16, 100, 26, 16, 1, 1, 0, 0, 51);
		SpriteManager.sprites[sprite].frame = 3;
		sprite = SpriteManager.spawn(SPRITE_TYPE_20, FLAG_FLIPPED | FLAG_FILL | FLAG_FIXED_POS, 16, 118, 26, 16, 1, 1, 0, 0, 51);
		SpriteManager.sprites[sprite].frame = 4;
		
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 47, 50, 0, 0, 0, 0, 0, 0, GameConstants.ITALY);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 47, 68, 0, 0, 0, 0, 0, 0, GameConstants.NORWAY);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 47, 86, 0, 0, 0, 0, 0, 0, GameConstants.JAPAN);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 47, 104, 0, 0, 0, 0, 0, 0, GameConstants.USA);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 47, 122, 0, 0, 0, 0, 0, 0, GameConstants.GERMANY);
		
		//flag spawn
		SpriteManager.spawn(SPRITE_TYPE_15, FLAG_FLIPPED | FLAG_FILL | FLAG_FIXED_POS, 95, 46, 18, 15, 1, 4, 0, 18, IMG_MENU_CHECK);
		
		// Each lock sits two units right of the SPRITE_TYPE_15 spawned just before it at (95, 46),
		// which shares the first row's y.
		SpriteManager.spawn(SPRITE_TYPE_21, FLAG_FLIPPED | FLAG_FIXED_POS, 97, 46, 14, 15, 1, 1, 0, 0, IMG_MENU_LOCK0);
		SpriteManager.spawn(SPRITE_TYPE_21, FLAG_FLIPPED | FLAG_FIXED_POS, 97, 64, 14, 15, 1, 1, 0, 0, IMG_MENU_LOCK0);
		SpriteManager.spawn(SPRITE_TYPE_21, FLAG_FLIPPED | FLAG_FIXED_POS, 97, 82, 14, 15, 1, 1, 0, 0, IMG_MENU_LOCK0);
		SpriteManager.spawn(SPRITE_TYPE_21, FLAG_FLIPPED | FLAG_FIXED_POS, 97, 100, 14, 15, 1, 1, 0, 0, IMG_MENU_LOCK0);
		SpriteManager.spawn(SPRITE_TYPE_21, FLAG_FLIPPED | FLAG_FIXED_POS | FLAG_MIRROR, 97, 118, 14, 15, 1, 1, 0, 0, IMG_MENU_LOCK0);
	}
	
	public final void addGridItems() {
		// All five titles share (0, 26), and all five SPRITE_TYPE_20 entries share (51, 47); each
		// is spawned with FLAG_HIDDEN, and nothing in this class clears that flag. Titles and
		// entries are spawned in the same order, with the nth entry getting frame n - 1.
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_HIDDEN | FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 26, 0, 0, 0, 0, 0, 0, GameConstants.PREDAZZO);
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_HIDDEN | FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 26, 0, 0, 0, 0, 0, 0, GameConstants.OSLO);
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_HIDDEN | FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 26, 0, 0, 0, 0, 0, 0, GameConstants.SAPPORO);
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_HIDDEN | FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 26, 0, 0, 0, 0, 0, 0, GameConstants.SALT_LAKE_CITY);
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_HIDDEN | FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 26, 0, 0, 0, 0, 0, 0, GameConstants.OBERSTDORF);
		
		int sprite = SpriteManager.spawn(SPRITE_TYPE_20, FLAG_HIDDEN | FLAG_FLIPPED | FLAG_FILL | FLAG_FIXED_POS, 51, 47, 26, 16, 1, 1, 0, 0, 51);
		SpriteManager.sprites[sprite].frame = 0;
		sprite = SpriteManager.spawn(SPRITE_TYPE_20, FLAG_HIDDEN | FLAG_FLIPPED | FLAG_FILL | FLAG_FIXED_POS, 51, 47, 26, 16, 1, 1, 0, 0, 51);
		SpriteManager.sprites[sprite].frame = 1;
		sprite = SpriteManager.spawn(SPRITE_TYPE_20, FLAG_HIDDEN | FLAG_FLIPPED | FLAG_FILL | FLAG_FIXED_POS, 51, 47, 26, 16, 1, 1, 0, 0, 51);
		SpriteManager.sprites[sprite].frame = 2;
		sprite = SpriteManager.spawn(SPRITE_TYPE_20, FLAG_HIDDEN | FLAG_FLIPPED | FLAG_FILL | FLAG_FIXED_POS, 51, 47, 26, 16, 1, 1, 0, 0, 51);
		SpriteManager.sprites[sprite].frame = 3;
		sprite = SpriteManager.spawn(SPRITE_TYPE_20, FLAG_HIDDEN | FLAG_FLIPPED | FLAG_FILL | FLAG_FIXED_POS, 51, 47, 26, 16, 1, 1, 0, 0, 51);
		SpriteManager.sprites[sprite].frame = 4;
		
		// Labels sit at x 20 and values at x 84 on shared rows 77, 86, 95, 104 and 113, nine
		// apart. Labels use SPRITE_TYPE_10 and values use SPRITE_TYPE_13, and neither sets
		// FLAG_CENTERED.
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT, 20, 77, 0, 0, 0, 0, 0, 0, GameConstants.HEIGHT);
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT, 20, 86, 0, 0, 0, 0, 0, 0, GameConstants.LENGTH);
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT, 20, 95, 0, 0, 0, 0, 0, 0, GameConstants.RECORD);
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT, 20, 104, 0, 0, 0, 0, 0, 0, GameConstants.WEATHER);
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT, 20, 113, 0, 0, 0, 0, 0, 0, GameConstants.REQUIRED);
		
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 84, 77, 0, 0, 0, 0, 0, 0, GameConstants.SIZE_075M);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 84, 86, 0, 0, 0, 0, 0, 0, GameConstants.SIZE_294M);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 84, 95, 0, 0, 0, 0, 0, 0, GameConstants.SCORE_172PTS);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 84, 104, 0, 0, 0, 0, 0, 0, GameConstants.WEATHER_SUNNY);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_MIRROR, 84, 113, 0, 0, 0, 0, 0, 0, GameConstants.WEATHER_HAZY);
	}
	
	public final void addScoreItems() {
		// BACK sits at y 121 with 0xF00 as its seventh argument. Text spawns pass that value only
		// here, on BACK in addHelpItems, and on CONTINUE_ALT in addResultItems, addMessageItems
		// and addPromptItems.
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 121, 0, 0, 0xF00, 0, 0, 0, GameConstants.BACK);
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 26, 0, 0, 0, 0, 0, 0, GameConstants.HIGH_SCORES_ALT);
		SpriteManager.spawn(SPRITE_TYPE_14, FLAG_FLIPPED | FLAG_FIXED_POS, 4, 18, 22, 22, 1, 1, 0, 0, 44);
		SpriteManager.spawn(SPRITE_TYPE_15, FLAG_FLIPPED | FLAG_FIXED_POS | FLAG_MIRROR, 7, 21, 16, 15, 1, 1, 0, 0, 45);
	}
	
	public final void addInfoItems() {
		// Spawn order does not follow y. ON at 59 and 77 is spawned before the SOUND and VIBRATION
		// labels at 50 and 68, each ON sitting 9 below its label, and BACK at 113 is spawned
		// between them.
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 26, 0, 0, 0, 0, 0, 0, GameConstants.OPTIONS);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 59, 0, 0, 0, 0, 0, 0, GameConstants.ON);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 77, 0, 0, 0, 0, 0, 0, GameConstants.ON);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 113, 0, 0, 0, 0, 0, 0, GameConstants.BACK);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 50, 0, 0, 0, 0, 0, 0, GameConstants.SOUND);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 68, 0, 0, 0, 0, 0, 0, GameConstants.VIBRATION);
		SpriteManager.spawn(SPRITE_TYPE_14, FLAG_FLIPPED | FLAG_FIXED_POS, 4, 18, 22, 22, 1, 1, 0, 0, 44);
		SpriteManager.spawn(SPRITE_TYPE_15, FLAG_FLIPPED | FLAG_FIXED_POS | FLAG_MIRROR, 7, 21, 16, 15, 1, 1, 0, 0, 45);
	}
	
	/**
	 * Same arrow pair as addListItems, here at y 113 and 39, again with index 1 only on the
	 * SPRITE_TYPE_16 arrow.
	 */
	public final void addInstructionItems() {
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 26, 0, 0, 0, 0, 0, 0, GameConstants.INSTRUCTIONS);
		int sprite = SpriteManager.spawn(SPRITE_TYPE_16, FLAG_FLIPPED | FLAG_FIXED_POS, 121, 113, 8, 5, 1, 1, 0, 0, 46);
		SpriteManager.sprites[sprite].frame = 1;
		SpriteManager.spawn(SPRITE_TYPE_17, FLAG_FLIPPED | FLAG_FIXED_POS, 121, 39, 8, 5, 1, 1, 0, 0, 46);
		SpriteManager.spawn(SPRITE_TYPE_14, FLAG_FLIPPED | FLAG_FIXED_POS, 4, 18, 22, 22, 1, 1, 0, 0, 44);
		SpriteManager.spawn(SPRITE_TYPE_15, FLAG_FLIPPED | FLAG_FIXED_POS | FLAG_MIRROR, 7, 21, 16, 15, 1, 1, 0, 0, 45);
	}
	
	public final void addHelpItems() {
		// Nine centered rows run from y 41 to 113 in steps of 9. BACK then follows at 121, only 8
		// lower, matching the BACK position in addScoreItems.
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 26, 0, 0, 0, 0, 0, 0, GameConstants.CREDITS);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 41, 0, 0, 0, 0, 0, 0, GameConstants.SPACER_A);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 50, 0, 0, 0, 0, 0, 0, GameConstants.COPYRIGHT_LINE);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 59, 0, 0, 0, 0, 0, 0, GameConstants.YEAR_2003);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 68, 0, 0, 0, 0, 0, 0, GameConstants.PUBLISHER_WEBSITE);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 77, 0, 0, 0, 0, 0, 0, GameConstants.DEVELOPED_BY);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 86, 0, 0, 0, 0, 0, 0, GameConstants.DEVELOPER_NAME);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 95, 0, 0, 0, 0, 0, 0, GameConstants.DEVELOPER_WEBSITE);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 104, 0, 0, 0, 0, 0, 0, GameConstants.VERSION);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 113, 0, 0, 0, 0, 0, 0, GameConstants.SPACER_B);
		
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 121, 0, 0, 0xF00, 0, 0, 0, GameConstants.BACK);
		

		SpriteManager.spawn(SPRITE_TYPE_14, FLAG_FLIPPED | FLAG_FIXED_POS, 4, 18, 22, 22, 1, 1, 0, 0, 44);
		SpriteManager.spawn(SPRITE_TYPE_15, FLAG_FLIPPED | FLAG_FIXED_POS | FLAG_MIRROR, 7, 21, 16, 15, 1, 1, 0, 0, 45);
	}
	
	public final void addResultItems() {
		// Two columns share rows 59 to 95, with labels at x 25 and values at x 82. They are paired
		// by spawn order, from DISTANCE with COMMAND_1000 down to TOTAL with COMMAND_1004.
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 26, 0, 0, 0, 0, 0, 0, GameConstants.RESULT_1ST_JUMP);
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 41, 0, 0, 0, 0, 0, 0, GameConstants.COMMAND_1005);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 25, 59, 0, 0, 0, 0, 0, 0, GameConstants.DISTANCE);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 25, 68, 0, 0, 0, 0, 0, 0, GameConstants.DISTANCE_PTS);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 25, 77, 0, 0, 0, 0, 0, 0, GameConstants.JURY_PTS);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 25, 86, 0, 0, 0, 0, 0, 0, GameConstants.JUMP_1);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 25, 95, 0, 0, 0, 0, 0, 0, GameConstants.TOTAL);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 82, 59, 0, 0, 0, 0, 0, 0, GameConstants.COMMAND_1000);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 82, 68, 0, 0, 0, 0, 0, 0, GameConstants.COMMAND_1001);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 82, 77, 0, 0, 0, 0, 0, 0, GameConstants.COMMAND_1002);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 82, 86, 0, 0, 0, 0, 0, 0, GameConstants.COMMAND_1003);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 82, 95, 0, 0, 0, 0, 0, 0, GameConstants.COMMAND_1004);
		// This centered text uses y 95, the same row as TOTAL and COMMAND_1004.
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 95, 0, 0, 0, 0, 0, 0, GameConstants.EVENT_CODE_167);
		// The row at y 104 places its second item at x 86, four units right of the value column at
		// x 82.
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT, 25, 104, 0, 0, 0, 0, 0, 0, GameConstants.EVENT_CODE_168);
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT, 86, 104, 0, 0, 0, 0, 0, 0, GameConstants.EVENT_CODE_169);
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED | FLAG_MIRROR, 0, 113, 0, 0, 0xF00, 0, 0, 0, GameConstants.CONTINUE_ALT);
	}
	
	public final void addLevelItems() {
		// Five centered rows follow the title, from y 59 to 95, nine apart. OPTIONS and
		// INSTRUCTIONS reuse the same constants as the main menu in addDialogItems.
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 26, 0, 0, 0, 0, 0, 0, GameConstants.PAUSE);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 59, 0, 0, 0, 0, 0, 0, GameConstants.CONTINUE_GAME);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 68, 0, 0, 0, 0, 0, 0, GameConstants.SAVE_GAME);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 77, 0, 0, 0, 0, 0, 0, GameConstants.OPTIONS);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 86, 0, 0, 0, 0, 0, 0, GameConstants.INSTRUCTIONS);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED | FLAG_MIRROR, 0, 95, 0, 0, 0, 0, 0, 0, GameConstants.QUIT_GAME_ALT);
	}
	
	public final void addMessageItems() {
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 26, 0, 0, 0, 0, 0, 0, GameConstants.EVENT_CODE_170);
		// CONTINUE_ALT sits at y 104 here and in addPromptItems, but at 113 in addResultItems and
		// addNameEntryItems.
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED | FLAG_MIRROR, 0, 104, 0, 0, 0xF00, 0, 0, 0, GameConstants.CONTINUE_ALT);
	}
	
	public final void addPromptItems() {
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 26, 0, 0, 0, 0, 0, 0, GameConstants.EVENT_CODE_171);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 59, 0, 0, 0, 0, 0, 0, GameConstants.EVENT_CODE_172);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 68, 0, 0, 0, 0, 0, 0, GameConstants.EVENT_CODE_173);
		// This row skips y 77, landing at 86 after rows at 59 and 68. It is spawned hidden, and it
		// is the only FLAG_HIDDEN text outside addGridItems.
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED | FLAG_HIDDEN, 0, 86, 0, 0, 0, 0, 0, 0, GameConstants.EVENT_CODE_176);
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED | FLAG_MIRROR, 0, 104, 0, 0, 0xF00, 0, 0, 0, GameConstants.CONTINUE_ALT);
	}
	
	public final void addPageItems() {
		// The three SPRITE_TYPE_22 pictures are stacked at (48, 41), all hidden and told apart
		// only by frames 0 to 2. The four text rows start at the same y of 41 and run to 68.
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 26, 0, 0, 0, 0, 0, 0, GameConstants.EVENT_CODE_177);
		// one hidden picture per page, tagged with its page number
		int sprite = SpriteManager.spawn(SPRITE_TYPE_22, FLAG_FLIPPED | FLAG_FIXED_POS | FLAG_HIDDEN, 48, 41, 32, 32, 1, 1, 0, 0, 62);
		SpriteManager.sprites[sprite].frame = 0;
		sprite = SpriteManager.spawn(SPRITE_TYPE_22, FLAG_FLIPPED | FLAG_FIXED_POS | FLAG_HIDDEN, 48, 41, 32, 32, 1, 1, 0, 0, 62);
		SpriteManager.sprites[sprite].frame = 1;
		sprite = SpriteManager.spawn(SPRITE_TYPE_22, FLAG_FLIPPED | FLAG_FIXED_POS | FLAG_HIDDEN, 48, 41, 32, 32, 1, 1, 0, 0, 62);
		SpriteManager.sprites[sprite].frame = 2;
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 41, 0, 0, 0, 0, 0, 0, GameConstants.EVENT_CODE_178);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 50, 0, 0, 0, 0, 0, 0, GameConstants.EVENT_CODE_179);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 59, 0, 0, 0, 0, 0, 0, GameConstants.EVENT_CODE_180);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED | FLAG_MIRROR, 0, 68, 0, 0, 0, 0, 0, 0, GameConstants.EVENT_CODE_181);
	}
	
	public final void addQuestionItems() {
		// Four centered SPRITE_TYPE_10 texts sit at y 26, 50, 59 and 68. They are followed by
		// CONTINUE_ALT at x 25 and BACK at x 80, sharing one row at y 104. Neither of those two is
		// centered or carries the 0xF00 seventh argument they have elsewhere.
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 26, 0, 0, 0, 0, 0, 0, GameConstants.EVENT_CODE_185);
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 50, 0, 0, 0, 0, 0, 0, GameConstants.EVENT_CODE_186);
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 59, 0, 0, 0, 0, 0, 0, GameConstants.EVENT_CODE_187);
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 68, 0, 0, 0, 0, 0, 0, GameConstants.EVENT_CODE_188);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT, 25, 104, 0, 0, 0, 0, 0, 0, GameConstants.CONTINUE_ALT);
		SpriteManager.spawn(SPRITE_TYPE_13, FLAG_FLIPPED | FLAG_TEXT | FLAG_MIRROR, 80, 104, 0, 0, 0, 0, 0, 0, GameConstants.BACK);
	}
	
	public final void addHudItems() {
		// The first six spawns use the HUD_ type constants instead of SPRITE_TYPE_ ones. All six
		// set FLAG_FIXED_POS and pass 1, 1, 0, 0 in the seventh to tenth slots.
		SpriteManager.spawn(HUD_FRAME, FLAG_FLIPPED | FLAG_FIXED_POS, 9, 2, 110, 7, 1, 1, 0, 0, IMG_OVL_SPEED);
		SpriteManager.spawn(HUD_TRACK, FLAG_FLIPPED | FLAG_FIXED_POS, 9, 117, 110, 7, 1, 1, 0, 0, IMG_OVL_PROGRESS_BAR);
		SpriteManager.spawn(HUD_BLINK, FLAG_FLIPPED | FLAG_FIXED_POS, 9, 88, 20, 27, 1, 1, 0, 0, 34);
		// The progress marker starts one unit right and one down from the track at (9, 117). The
		// power marker does the same against the power line at (71, 11).
		SpriteManager.spawn(HUD_PROGRESS, FLAG_FLIPPED | FLAG_FIXED_POS, 10, 118, 6, 5, 1, 1, 0, 0, IMG_OVL_PROGRESS_BAR_SCROLL);
		SpriteManager.spawn(HUD_POWER_LINE, FLAG_FLIPPED | FLAG_FIXED_POS, 71, 11, 48, 8, 1, 1, 0, 0, IMG_OVL_METER);
		SpriteManager.spawn(HUD_POWER_MARKER, FLAG_FLIPPED | FLAG_FIXED_POS, 72, 12, 6, 6, 1, 1, 0, 0, IMG_OVL_METER_SCROLL);
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 72, 0, 0, 0, 0, 0, 0, GameConstants.EVENT_CODE_182);
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_CENTERED, 0, 84, 0, 0, 0, 0, 0, 0, GameConstants.COMMAND_1000);
		// The last text is not centered and sits at (84, 11), the same y as the power line.
		SpriteManager.spawn(SPRITE_TYPE_10, FLAG_FLIPPED | FLAG_TEXT | FLAG_MIRROR, 84, 11, 0, 0, 0, 0, 0, 0, GameConstants.EVENT_CODE_184);
	}
}
