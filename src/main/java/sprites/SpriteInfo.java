/*
 * Lists image resources as a static table of SpriteInfo records, each pairing a number, a resource
 * path and a code. The table is built once, when the class is initialized, and keeps its entries
 * in a fixed order. The constructor takes its arguments as size, path, code, which differs from
 * the order the fields are declared in. Most codes come from SpriteTable constants, and a few are
 * literal numbers.
 */
package sprites;

import sprite.SpriteTable;

public class SpriteInfo{
    /**
     * Image path from the root with a leading slash; some images sit in folders such as /ovl,
     * /fnt, /ttl and /men.
     */
    public String fileName;
    /**
     * Taken from the third constructor argument. For four entries it is a literal (30, 34, 37, 45)
     * rather than a SpriteTable constant, so renumbering SpriteTable leaves those four unchanged.
     */
    public int code;
    /**
     * Stores the first constructor argument as given, and nothing here reads or checks it. Several
     * entries share a value, such as 461 for three of them.
     */
    public int size;
    /**
     * An entry's array position and its code are independent. Player.png sits at position 30 with
     * code 30, but N60_OvlAlign.png sits at position 36 with code 34, so in general a code is not
     * the entry's position. The array is public and not final, so any class can reassign it or
     * replace its elements.
     */
    public static SpriteInfo[] SPRITES={
        new SpriteInfo(1465,"/Absprung.png",SpriteTable.IMG_ABSPRUNG), 
        new SpriteInfo(461,"/AbsprungSchatten.png",SpriteTable.IMG_ABSPRUNG_SCHATTEN), 
        new SpriteInfo(234,"/Gelaender.png",SpriteTable.IMG_GELAENDER), 
        new SpriteInfo(263,"/Landebahnrand.png",SpriteTable.IMG_LANDEBAHNRAND), 
        new SpriteInfo(162,"/Pfeiler.png",SpriteTable.IMG_PFEILER), 
        new SpriteInfo(268,"/Rueckwand.png",SpriteTable.IMG_RUECKWAND), 
        new SpriteInfo(257,"/SchanzeL.png",SpriteTable.IMG_SCHANZE_L), 
        new SpriteInfo(234,"/SchanzeR.png",SpriteTable.IMG_SCHANZE_R), 
        new SpriteInfo(418,"/Schanzenbahn.png",SpriteTable.IMG_SCHANZENBAHN), 
        new SpriteInfo(266,"/Schanzengerade.png",SpriteTable.IMG_SCHANZENGERADE),
        new SpriteInfo(2390,"/Schanzenrund.png",SpriteTable.IMG_SCHANZENRUND), 
        new SpriteInfo(461,"/Schnee.png",SpriteTable.IMG_SCHNEE), 
        new SpriteInfo(461,"/SchneeDunkel.png",SpriteTable.IMG_SCHNEE_DUNKEL), 
        new SpriteInfo(391,"/SchneeHuegel.png",SpriteTable.IMG_SCHNEE_HUEGEL), 
        new SpriteInfo(312,"/SchneeSchatten.png",SpriteTable.IMG_SCHNEE_SCHATTEN), 
        new SpriteInfo(560,"/Sitzbank.png",SpriteTable.IMG_SITZBANK), 
        new SpriteInfo(348,"/Spundwand.png",SpriteTable.IMG_SPUNDWAND), 
        new SpriteInfo(266,"/Treppe1EndeL.png",SpriteTable.IMG_TREPPE1_ENDE_L), 
        new SpriteInfo(270,"/Treppe1EndeR.png",SpriteTable.IMG_TREPPE1_ENDE_R), 
        new SpriteInfo(289,"/Treppe1LoopL.png",SpriteTable.IMG_TREPPE1_LOOP_L), 
        new SpriteInfo(248,"/Treppe1LoopR.png",SpriteTable.IMG_TREPPE1_LOOP_R), 
        new SpriteInfo(396,"/Ziellinie.png",SpriteTable.IMG_ZIELLINIE), 
        new SpriteInfo(323,"/MSportsLogoS.png",SpriteTable.IMG_MSPORTS_LOGO_S), 
        new SpriteInfo(326,"/MSportsLogo1.png",SpriteTable.IMG_MSPORTS_LOGO1), 
        new SpriteInfo(638,"/MSportsLogo2.png",SpriteTable.IMG_MSPORTS_LOGO2), 
        new SpriteInfo(3440,"/L1BG2.png",SpriteTable.IMG_L1_BG2), 
        new SpriteInfo(2826,"/L2BG2.png",SpriteTable.IMG_L2_BG2), 
        new SpriteInfo(3878,"/L3BG2.png",SpriteTable.IMG_L3_BG2), 
        new SpriteInfo(3379,"/L4BG2.png",SpriteTable.IMG_L4_BG2), 
        new SpriteInfo(2315,"/L5BG2.png",SpriteTable.IMG_L5_BG2), 
        new SpriteInfo(4390,"/Player.png",30),
        new SpriteInfo(169,"/ArrowDown.png",SpriteTable.IMG_ARROW_DOWN), 
        new SpriteInfo(168,"/ArrowUp.png",SpriteTable.IMG_ARROW_UP), 
        new SpriteInfo(185,"/OvlMeter.png",SpriteTable.IMG_OVL_METER), 
        new SpriteInfo(163,"/OvlMeterScroll.png",SpriteTable.IMG_OVL_METER_SCROLL), 
        new SpriteInfo(161,"/OvlProgressBarScroll.png",SpriteTable.IMG_OVL_PROGRESS_BAR_SCROLL), 
        new SpriteInfo(440,"/ovl/N60_OvlAlign.png",34), 
        new SpriteInfo(187,"/ovl/N60_OvlProgressBar.png",SpriteTable.IMG_OVL_PROGRESS_BAR), 
        new SpriteInfo(216,"/ovl/N60_OvlSpeed.png",SpriteTable.IMG_OVL_SPEED), 
        new SpriteInfo(517,"/fnt/Font8x8.png",37), 
        new SpriteInfo(8593,"/ttl/N60_TitleMSports.png",SpriteTable.IMG_TITLE_MSPORTS), 
        new SpriteInfo(1013,"/men/N60_MSports.png",SpriteTable.IMG_MSPORTS), 
        new SpriteInfo(3591,"/ttl/N60_MScope.png",SpriteTable.IMG_PUBLISHER_TITLE), 
        new SpriteInfo(1128,"/men/N60_MainTop.png",SpriteTable.IMG_MAIN_TOP), 
        new SpriteInfo(166,"/men/N60_MainBar.png",SpriteTable.IMG_MAIN_BAR), 
        new SpriteInfo(3306,"/men/N60_MainMid.png",SpriteTable.IMG_MAIN_MID), 
        new SpriteInfo(250,"/men/N60_Iconbox.png",SpriteTable.IMG_ICONBOX), 
        new SpriteInfo(755,"/men/N60_Icons.png",45), 
        new SpriteInfo(161,"/men/N60_Cursor.png",SpriteTable.IMG_CURSOR), 
        new SpriteInfo(496,"/men/N60_LocationSmall1.png",SpriteTable.IMG_LOCATION_SMALL1), 
        new SpriteInfo(567,"/men/N60_LocationSmall2.png",SpriteTable.IMG_LOCATION_SMALL2), 
        new SpriteInfo(463,"/men/N60_LocationSmall3.png",SpriteTable.IMG_LOCATION_SMALL3), 
        new SpriteInfo(518,"/men/N60_LocationSmall4.png",SpriteTable.IMG_LOCATION_SMALL4), 
        new SpriteInfo(560,"/men/N60_LocationSmall5.png",SpriteTable.IMG_LOCATION_SMALL5), 
        new SpriteInfo(215,"/men/N60_Unlocked.png",SpriteTable.IMG_UNLOCKED), 
        new SpriteInfo(280,"/men/N60_Locked.png",SpriteTable.IMG_LOCKED), 
        new SpriteInfo(163,"/men/N60_Checkbox.png",SpriteTable.IMG_CHECKBOX), 
        new SpriteInfo(1840,"/men/N60_Location1.png",SpriteTable.IMG_LOCATION1), 
        new SpriteInfo(2274,"/men/N60_Location2.png",SpriteTable.IMG_LOCATION2), 
        new SpriteInfo(1562,"/men/N60_Location3.png",SpriteTable.IMG_LOCATION3), 
        new SpriteInfo(1873,"/men/N60_Location4.png",SpriteTable.IMG_LOCATION4), 
        new SpriteInfo(2213,"/men/N60_Location5.png",SpriteTable.IMG_LOCATION5), 
        new SpriteInfo(1130,"/men/N60_MedGold.png",SpriteTable.IMG_MED_GOLD), 
        new SpriteInfo(1124,"/men/N60_MedSilber.png",SpriteTable.IMG_MED_SILVER), 
        new SpriteInfo(1164,"/men/N60_MedBronze.png",SpriteTable.IMG_MED_BRONZE)};
    
    /**
     * The constructor is package-private, so only classes in package sprites can create entries.
     * Size and code are both int, so swapping them at a call site compiles without any error.
     */
    SpriteInfo(int size,String fileName, int code){
        this.size=size;
        this.fileName=fileName;
        this.code=code;
    }
}
