/*
 * Plain data holder with public fields and no checks; each field keeps its default value until a
 * parser sets it.
 */
package model;

/**
 * One neon catalogue item: its category, whether it is a pro item, its preview image address and
 * the address of its zip (back and front layers).
 */
public final class Sticker {
    public String categoryName;
    public boolean isPro;
    public String previewUrl;
    public String backgroundUrl;
}
