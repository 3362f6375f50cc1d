/*
 * Keeps a fixed table that maps each resource id to a path, a type byte and a persistence flag,
 * and loads or drops the matching MiviNex object in SpriteManager.spriteImages by reference count.
 * acquire builds the object only when an id's count goes from zero to one. release clears the slot
 * only when the count falls back to zero, so each acquire should be paired with one release. The
 * id doubles as the index into spriteImages, which is where the loaded objects are kept.
 */
package app.resources;

import app.sprite.SpriteManager;
import mivinex.MiviNex;

public class ResourceEntry {
    /**
     * Passed to MiviNex as its third argument; the values used in the table are 1, 2, 3, 5, 9, 19
     * and 64.
     */
    byte type;
    boolean persistent;
    public String path;
    public int resourceId;
    /**
     * Number of acquire calls not yet matched by a release; it starts at 0, and release resets it
     * to 0 whenever it would drop below 1.
     */
    int refCount;
    
    /**
     * acquire and release search this table front to back and act on the first entry whose
     * resourceId matches; an id with no entry is ignored by both. Some ids come from SpriteManager
     * constants and others are literals, and every one is used as an index into
     * SpriteManager.spriteImages, so each must be below that array's length.
     */
    public static ResourceEntry[] RESOURCES = new ResourceEntry[] {
        new ResourceEntry((byte)1, true, "/Absprung", 0),
        new ResourceEntry((byte)1, true, "/Gelaender", SpriteManager.IMG_GELAENDER),
        new ResourceEntry((byte)1, true, "/Landebahnrand", SpriteManager.IMG_LANDEBAHNRAND),
        new ResourceEntry((byte)1, true, "/Pfeiler", SpriteManager.IMG_PFEILER),
        new ResourceEntry((byte)1, true, "/RtlLogo", SpriteManager.IMG_RTL_LOGO),
        new ResourceEntry((byte)1, true, "/Rueckwand", SpriteManager.IMG_RUECKWAND),
        new ResourceEntry((byte)1, true, "/SchanzeL", SpriteManager.IMG_SCHANZE_L),
        new ResourceEntry((byte)1, true, "/SchanzeR", SpriteManager.IMG_SCHANZE_R),
        new ResourceEntry((byte)1, true, "/Schanzenbahn", SpriteManager.IMG_SCHANZENBAHN),
        new ResourceEntry((byte)1, true, "/Schanzengerade", SpriteManager.IMG_SCHANZENGERADE),
        new ResourceEntry((byte)1, true, "/Schanzenrund", 11),
        new ResourceEntry((byte)1, true, "/Schnee", SpriteManager.IMG_SCHNEE),
        new ResourceEntry((byte)1, true, "/Sitzbank", SpriteManager.IMG_SITZBANK),
        new ResourceEntry((byte)1, true, "/SkiLogo1", SpriteManager.IMG_SKI_LOGO1),
        new ResourceEntry((byte)1, true, "/Spundwand", SpriteManager.IMG_SPUNDWAND),
        new ResourceEntry((byte)1, true, "/Treppe1EndeL", SpriteManager.IMG_TREPPE1_ENDE_L),
        new ResourceEntry((byte)1, true, "/Treppe1EndeR", SpriteManager.IMG_TREPPE1_ENDE_R),
        new ResourceEntry((byte)1, true, "/Treppe1LoopL", SpriteManager.IMG_TREPPE1_LOOP_L),
        new ResourceEntry((byte)1, true, "/Treppe1LoopR", SpriteManager.IMG_TREPPE1_LOOP_R),
        new ResourceEntry((byte)1, true, "/Ziellinie", SpriteManager.IMG_ZIELLINIE),
        new ResourceEntry((byte)1, true, "/L1BG2", 25),
        new ResourceEntry((byte)1, true, "/L2BG2", 26),
        new ResourceEntry((byte)1, true, "/L3BG2", 27),
        new ResourceEntry((byte)1, true, "/L4BG2", 28),
        new ResourceEntry((byte)1, true, "/L5BG2", 29),
        new ResourceEntry((byte)19, true, "/Player", 30),
        new ResourceEntry((byte)2, true, "/arr", 46),
        new ResourceEntry((byte)1, true, "/OvlMeter", SpriteManager.IMG_OVL_METER),
        new ResourceEntry((byte)1, true, "/OvlMeterScroll", SpriteManager.IMG_OVL_METER_SCROLL),
        new ResourceEntry((byte)1, true, "/OvlProgressBarScroll", SpriteManager.IMG_OVL_PROGRESS_BAR_SCROLL),
        new ResourceEntry((byte)3, true, "/ovl/oalign", 34),
        new ResourceEntry((byte)1, true, "/ovl/opbar", SpriteManager.IMG_OVL_PROGRESS_BAR),
        new ResourceEntry((byte)1, true, "/ovl/ospd", SpriteManager.IMG_OVL_SPEED),
        new ResourceEntry((byte)64, true, "/font", 37),
        new ResourceEntry((byte)1, false, "/ttl/rtl", 38),
        new ResourceEntry((byte)1, false, "/ttl/mscope", 39),
        new ResourceEntry((byte)1, false, "/men/top", 40),
        new ResourceEntry((byte)1, false, "/men/bar", SpriteManager.IMG_MENU_BAR),
        new ResourceEntry((byte)1, false, "/men/mid", 42),
        new ResourceEntry((byte)1, true, "/men/iconbox", 44),
        new ResourceEntry((byte)9, false, "/men/icons", 45),
        new ResourceEntry((byte)1, false, "/cur", 48),
        new ResourceEntry((byte)5, false, "/men/locs", 51),
        new ResourceEntry((byte)1, true, "/men/lock0", SpriteManager.IMG_MENU_LOCK0),
        new ResourceEntry((byte)1, true, "/men/lock1", SpriteManager.IMG_MENU_LOCK1),
        new ResourceEntry((byte)1, false, "/men/chk", SpriteManager.IMG_MENU_CHECK),
        new ResourceEntry((byte)3, true, "/men/medals", 62)
    };
    
    /**
     * Package-private, so entries can only be created inside app.resources; refCount starts at 0,
     * which makes the first acquire load the resource.
     */
    ResourceEntry(byte type, boolean persistent, String path, int resourceId) {
        this.type = type;
        this.persistent = persistent;
        this.path = path;
        this.resourceId = resourceId;
        this.refCount = 0;
    }
    
    /**
     * Example: two acquire calls for the same id build the object once and leave refCount at 2.
     */
    public static final void acquire(int resourceId) {
        for (int i = 0; i < RESOURCES.length; i++) {
            if (RESOURCES[i].resourceId == resourceId) {
                if (RESOURCES[i].refCount == 0) {
                    // A collection is requested only on the load path; later acquires of an id
                    // that is already loaded skip both this request and the construction.
                    System.gc();
                    // path, persistent and type go to the MiviNex constructor unchanged.
                    SpriteManager.spriteImages[RESOURCES[i].resourceId] = new MiviNex(RESOURCES[i].path, RESOURCES[i].persistent, RESOURCES[i].type);
                }
                // The count also rises on the call that loads the object, so the first acquire
                // leaves refCount at 1.
                RESOURCES[i].refCount++;
                // Stops at the first match, so a later entry with the same id would never be
                // touched.
                break;
            }
        }
    }
    
    /**
     * Example: with refCount 2, one release leaves 1 and keeps the image; the next release drops
     * it to 0 and clears the slot.
     */
    public static final void release(int resourceId) {
        for (int i = 0; i < RESOURCES.length; i++) {
            if (RESOURCES[i].resourceId == resourceId) {
                RESOURCES[i].refCount--;
                // The <= test also covers a release with no earlier acquire: refCount goes to -1,
                // is reset to 0 and the empty slot is cleared again, so a later acquire still
                // loads normally.
                if (RESOURCES[i].refCount <= 0) {
                    RESOURCES[i].refCount = 0;
                    // Dropping the array reference lets the image be reclaimed by the collection
                    // requested next, unless some other reference to it is still held.
                    SpriteManager.spriteImages[RESOURCES[i].resourceId] = null;
                    System.gc();
                }
                break;
            }
        }
    }
}
