/*
 * Static raw list shared with the sticker dialog; it starts empty and is filled and read
 * elsewhere.
 */
package app.sticker;

import java.util.ArrayList;

/**
 * The sticker list of the editor's sticker dialog: addresses read from the content server, or the
 * cached files' paths when offline.
 */
public final class StickerList {
    public static ArrayList stickers = new ArrayList();
}
