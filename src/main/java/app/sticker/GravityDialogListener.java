/*
 * Sets the preview text's gravity when one of the gravity dialog's buttons is pressed, with the
 * kind given at construction picking right, center or left.
 */
package app.sticker;

import android.content.DialogInterface;
import android.view.Gravity;

public final class GravityDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 is right, 1 is center and any other value is left.
     */
    public final int kind;
    public final MenuClickListener parent;

    public GravityDialogListener(MenuClickListener parent, int kind) {
        this.kind = kind;
        this.parent = parent;
    }

    /**
     * kind matches the buttons set up by MenuClickListener, and the button index is ignored.
     */
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                this.parent.activity.textPreview.setGravity(Gravity.RIGHT);
                return;
            case 1:
                this.parent.activity.textPreview.setGravity(Gravity.CENTER);
                return;
            default:
                this.parent.activity.textPreview.setGravity(Gravity.LEFT);
        }
    }
}
