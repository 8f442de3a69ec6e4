/*
 * Button handler for a permission dialog on Activity_permission. Action 0 only closes the dialog.
 * Any other value closes it, opens the system details page for this app, and then posts a toast
 * through PermissionToastRunnable asking for the permission.
 */
package app.ads.tasks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_permission;

public final class PermissionSettingsListener implements View.OnClickListener {

    public final int action;
    public final Dialog dialog;
    public final Activity_permission activity;

    public PermissionSettingsListener(Activity_permission activity_permission, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity_permission;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI made from the app's own package name tells the settings screen
                // which app to show.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                try {
                    // Called on the UI thread, runOnUiThread runs the toast immediately, so it
                    // appears as settings opens.
                    activity.runOnUiThread(new PermissionToastRunnable(this));
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
