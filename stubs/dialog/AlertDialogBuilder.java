// Stand-in for AppCompat's AlertDialog.Builder (androidx.appcompat.app), only create().
package dialog;

import android.content.Context;

public final class AlertDialogBuilder {
    public final Context context;
    public final int theme;

    public AlertDialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public AppAlertDialog create() {
        return new AppAlertDialog(context, theme);
    }
}
