/*
 * Shows a progress dialog, stores the captured bitmap in AppUtils.thumbBitmap on a background
 * thread, then on the main thread either opens a share chooser for the saved image file or
 * finishes the activity.
 */
package app.sticker;

import app.ads.tasks.AppUtils;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.velsavel.glow.pic.photo.editor.TextStickerViews.Activity_Text;

import java.io.File;

public final class ShareImageTask extends AsyncTask {
    public final Bitmap bitmap;
    public final boolean shareAfter;
    public final Activity_Text activity;

    public ShareImageTask(Activity_Text activity, Bitmap bitmap, boolean shareAfter) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.shareAfter = shareAfter;
        // The dialog is created and shown at construction, so the task must be built on the main
        // thread; onPostExecute dismisses it.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Loading..");
        activity.progressDialog.show();
    }

    @Override
    public final Object doInBackground(Object[] params) {
        AppUtils.thumbBitmap = this.bitmap;
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        super.onPostExecute((Void) result);
        this.activity.progressDialog.dismiss();
        String savedPath = this.activity.savedImagePath;
        // Sharing needs both shareAfter and a non-empty savedImagePath, otherwise the activity
        // closes; savedImagePath must not be null, as equals is called on it.
        if (savedPath.equals("") || !this.shareAfter) {
            this.activity.finish();
            return;
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.SUBJECT", "Subject Here");
        intent.putExtra("android.intent.extra.TEXT", "Here is the share content body");
        // The stream extra is a file URI built from savedImagePath.
        intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(savedPath)));
        this.activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
