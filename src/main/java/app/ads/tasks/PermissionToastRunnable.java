/*
 * Shows a short toast asking the user to grant permission, using the activity of the
 * PermissionSettingsListener that created it.
 */
package app.ads.tasks;

import android.widget.Toast;

public final class PermissionToastRunnable implements Runnable {

    public final PermissionSettingsListener listener;

    public PermissionToastRunnable(PermissionSettingsListener permissionSettingsListener) {
        this.listener = permissionSettingsListener;
    }

    @Override
    public void run() {
        Toast.makeText(this.listener.activity, "Please Give Permission First !!!", Toast.LENGTH_SHORT).show();
    }
}
