/*
 * Handles delete and touch events for one sticker on Activity_Square, and all three type branches
 * run the same code. Delete removes the sticker from both the activity's stickers list and
 * stickerLayer. Releasing a touch moves edit mode: the previous selectedSticker leaves it, and the
 * touched sticker becomes selected, enters edit mode and is brought to the front.
 */
package app.ads.tasks;

import app.sticker.StickerView;
import app.sticker.StickerOperationListener;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Square;

public final class StickerListener
        implements StickerOperationListener {
    public final int type;
    public final Activity_Square activity;
    public final StickerView sticker;

    public StickerListener
            (Activity_Square activity_Square, StickerView stickerView, int type) {
        this.type = type;
        this.activity = activity_Square;
        this.sticker = stickerView;
    }

    @Override
    public final void onDelete() {
        switch (this.type) {
            case 0:
                // The sticker given at construction is removed, not one passed in, so each
                // listener can only delete its own sticker.
                this.activity.stickers.remove(this.sticker);
                this.activity.stickerLayer.removeView(this.sticker);
                return;
            case 1:
                this.activity.stickers.remove(this.sticker);
                this.activity.stickerLayer.removeView(this.sticker);
                return;
            default:
                this.activity.stickers.remove(this.sticker);
                this.activity.stickerLayer.removeView(this.sticker);
                return;
        }
    }

    @Override
    public final void onTouchUp(StickerView stickerView) {
        switch (this.type) {
            case 0:
                // selectedSticker must be non-null before the first touch, because it is used
                // before it is replaced. Touching the selected sticker again leaves it in edit
                // mode, because setInEdit(true) runs last.
                this.activity.selectedSticker.setInEdit(false);
                this.activity.selectedSticker = stickerView;
                stickerView.setInEdit(true);
                this.activity.selectedSticker.bringToFront();
                return;
            case 1:
                this.activity.selectedSticker.setInEdit(false);
                this.activity.selectedSticker = stickerView;
                stickerView.setInEdit(true);
                this.activity.selectedSticker.bringToFront();
                return;
            default:
                this.activity.selectedSticker.setInEdit(false);
                this.activity.selectedSticker = stickerView;
                stickerView.setInEdit(true);
                this.activity.selectedSticker.bringToFront();
                return;
        }
    }

    /**
     * onRotate has no behavior.
     */
    @Override
    public final void onRotate() {
    }
}
