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

        /**
         * Returns a bare dialog, unlike AppCompat's Builder, which applies the title, message and
         * buttons set before create().
         */
        public AlertDialog create() {
            return new AlertDialog(context, theme);
        }
    }

    @Override
    public void show() {
        if (controller.positiveText != null) setButton(BUTTON_POSITIVE, controller.positiveText, controller.positiveMessage);
        if (controller.negativeText != null) setButton(BUTTON_NEGATIVE, controller.negativeText, controller.negativeMessage);
        if (controller.neutralText != null) setButton(BUTTON_NEUTRAL, controller.neutralText, controller.neutralMessage);
        super.show();
    }
}
