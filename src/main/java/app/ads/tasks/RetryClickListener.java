/*
 * Handles a dialog button for Activity_Square. Action 0 stores a new ActionTask in
 * InterstitialGate.pendingAction and then calls runAfterInterstitial, and any other action does
 * nothing.
 */
package app.ads.tasks;

import android.content.DialogInterface;

import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Square;

public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Activity_Square activity;

    public RetryClickListener(Activity_Square activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (action) {
            case 0:
                // pendingAction is assigned before runAfterInterstitial is called, so the task is
                // already in place when that call starts.
                InterstitialGate.pendingAction = new ActionTask(2, this);
                InterstitialGate.runAfterInterstitial(activity);
                return;
            default:
                return;
        }
    }
}
