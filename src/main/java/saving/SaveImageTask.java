/*
 * Runs Activity_Square.getSavedFilePath off the main thread and stores its result on the activity,
 * then continues on the main thread. A null path means the save failed. Any other path becomes an
 * ActionTask with code 3, which is set as the gate's pending step.
 */
package saving;

import android.os.AsyncTask;
import android.widget.Toast;

import app.ads.tasks.ActionTask;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Square;

/**
 * Writes the editor's cutBitmap on a background thread, then hands the scan and the share screen
 * (ActionTask's default step) to the interstitial gate; a failed write only shows a toast.
 */
public final class SaveImageTask extends AsyncTask<Void, Void, String> {
    public final Activity_Square activity;

    public SaveImageTask(Activity_Square activity) {
        this.activity = activity;
    }

    @Override
    public final String doInBackground(Void... voids) {
        // filePath is written from the background thread, so it can be relied on only once
        // onPostExecute runs.
        activity.filePath = Activity_Square.getSavedFilePath(activity);
        return activity.filePath;
    }

    @Override
    public final void onPostExecute(String path) {
        if (path == null) {
            Toast.makeText(activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
            return;
        }
        // The ActionTask receives this task, and through it the activity and its path.
        app.ads.tasks.InterstitialGate.pendingAction = new ActionTask(3, this);
        app.ads.tasks.InterstitialGate.runAfterInterstitial(activity);
    }
}
