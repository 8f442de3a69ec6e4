/*
 * Mutable holder; stickers stays null until something assigns a list.
 */
package model;

import java.util.ArrayList;

/**
 * A named category of neon items, in catalogue order.
 */
public final class StickerCategory {
    public String name;
    public ArrayList<Sticker> stickers;
}
