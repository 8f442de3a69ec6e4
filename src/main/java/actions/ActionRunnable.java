/*
 * Colour-picker listener for Activity_Text that switches on its action code. Cancelling does
 * nothing, and only code 14 uses a confirmed colour, storing it and redrawing the preview's
 * shadow.
 */
package actions;

import com.velsavel.glow.pic.photo.editor.TextStickerViews.Activity_Text;

import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

/**
 * Int-coded colour callback of the text screen; 14 takes the picked colour as the shadow colour
 * and reapplies the whole shadow, any other code ignores the pick.
 */
public final class ActionRunnable implements OnAmbilWarnaListener {
    public final int action;
    public final Activity_Text activity;

    public ActionRunnable(int action, Activity_Text activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onOk(int color) {
        switch (this.action) {
            case 14:
                this.activity.shadowColor = color;
                // Radius and offsets come from the activity's current fields, so only the shadow's
                // colour changes.
                this.activity.textPreview.setShadowLayer((float) this.activity.shadowRadius, (float) this.activity.shadowDx, (float) this.activity.shadowDy, color);
                return;
            default:
        }
    }
}
