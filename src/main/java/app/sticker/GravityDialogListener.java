package app.sticker;

import android.content.DialogInterface;

public final class GravityDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MenuClickListener parent;

    public GravityDialogListener(MenuClickListener parent, int kind) {
        this.kind = kind;
        this.parent = parent;
    }

    /**
     * 5 is Gravity.RIGHT, 17 CENTER and 3 LEFT; kind matches the buttons set up by
     * MenuClickListener, and the button index is ignored.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                this.parent.activity.textPreview.setGravity(5);
                return;
            case 1:
                this.parent.activity.textPreview.setGravity(17);
                return;
            default:
                this.parent.activity.textPreview.setGravity(3);
        }
    }
}
