package sticker;

/**
 * The screen the sticker grids add their chosen sticker to (the editor).
 */
public interface StickerHost {
    /** Adds a sticker decoded from the picture file at path and selects it. */
    void addStickerFromPath(String path);
}
