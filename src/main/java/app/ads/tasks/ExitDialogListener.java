/*
 * Button handler for a dialog on the first screen, where the action code chooses the effect. 0
 * finishes the activity, 1 does nothing, 2 sends a plain-text share of the app's store listing,
 * and any other value dismisses the dialog.
 */
package app.ads.tasks;

import android.content.DialogInterface;
import android.content.Intent;

import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Act_Firstscreen;

public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final Act_Firstscreen activity;

    public ExitDialogListener(Act_Firstscreen act_Firstscreen, int action) {
        this.action = action;
        this.activity = act_Firstscreen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                return;
            case 2:
                // Any exception while building or starting the share is swallowed, including the
                // case where no app accepts ACTION_SEND, so the click cannot crash the screen.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The message joins the app's share string with the store listing for this
                    // package name.
                    intent.putExtra("android.intent.extra.TEXT", "Get free : " + activity.getString(R.string.app_share_text) + " at here : https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    intent.setType("text/plain");
                    activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
