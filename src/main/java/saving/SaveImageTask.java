package saving;

import android.os.AsyncTask;

import app.ads.tasks.ActionTask;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Square;

/**
 * Writes the editor's cutBitmap on a background thread, then hands the scan and the share screen
 * (ActionTask's default step) to the interstitial gate.
 */
public final class SaveImageTask extends AsyncTask<Void, Void, String> {
    public final Activity_Square activity;

    public SaveImageTask(Activity_Square activity) {
        this.activity = activity;
    }

    @Override
    public final String doInBackground(Void... voids) {
        activity.filePath = Activity_Square.getSavedFilePath(activity);
        return activity.filePath;
    }

    @Override
    public final void onPostExecute(String path) {
        com.bumptech.glide.c_2.i = new ActionTask(3, this);
        com.bumptech.glide.c_2.a(activity);
    }
}
