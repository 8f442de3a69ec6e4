/*
 * Callback interface through which a StickerView reports deletes, rotations and touches;
 * Activity_Text implements it.
 */
package app.sticker;

/**
 * What a StickerView reports: a tap on its delete handle, on its rotate corner, and every touch it
 * handles (which selects it).
 */
public interface StickerOperationListener {
    void onDelete();

    void onRotate();

    void onTouchUp(StickerView stickerView);
}
