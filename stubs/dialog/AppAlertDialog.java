// Stand-in for AppCompat's AlertDialog (androidx.appcompat.app): the caller fills the controller's
// button texts and messages directly; show() hands them to the platform dialog's buttons.
package dialog;

import android.app.AlertDialog;
import android.content.Context;

public final class AppAlertDialog extends AlertDialog {
    public final DialogController controller = new DialogController(this);

    public AppAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void show() {
        DialogController c = controller;
        if (c.positiveText != null) setButton(BUTTON_POSITIVE, c.positiveText, c.positiveMessage);
        if (c.negativeText != null) setButton(BUTTON_NEGATIVE, c.negativeText, c.negativeMessage);
        if (c.neutralText != null) setButton(BUTTON_NEUTRAL, c.neutralText, c.neutralMessage);
        super.show();
    }
}
