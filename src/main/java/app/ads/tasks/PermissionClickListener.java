/*
 * Handles clicks on the permission screen. Action 0 opens the first screen only when
 * checkPermissions() returns true, and any other action closes the activity.
 */
package app.ads.tasks;

import android.view.View;

import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_permission;

public final class PermissionClickListener implements View.OnClickListener {
    public final int action;
    public final Activity_permission activity;

    public PermissionClickListener(Activity_permission activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // An exception from checkPermissions or openFirstScreen is swallowed here, so the
                // click just leaves the user on this screen.
                try {
                    if (activity.checkPermissions()) {
                        activity.openFirstScreen();
                    }
                } catch (Exception e) {
                }
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
