// Stand-in for AppCompat's AlertDialog (androidx.appcompat.app): the caller fills the controller's
// button texts and messages directly; show() hands them to the platform dialog's buttons.
package androidx.appcompat.app;

import android.content.Context;

public final class AlertDialog extends android.app.AlertDialog {
    public final AlertController controller = new AlertController(this);

    public AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    /** AlertDialog.Builder, only create(). */
    public static final class Builder {
        public final Context context;
        public final int theme;

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public AlertDialog create() {
            return new AlertDialog(context, theme);
        }
    }

    @Override
    public void show() {
        AlertController c = controller;
        if (c.positiveText != null) setButton(BUTTON_POSITIVE, c.positiveText, c.positiveMessage);
        if (c.negativeText != null) setButton(BUTTON_NEGATIVE, c.negativeText, c.negativeMessage);
        if (c.neutralText != null) setButton(BUTTON_NEUTRAL, c.neutralText, c.neutralMessage);
        super.show();
    }
}
