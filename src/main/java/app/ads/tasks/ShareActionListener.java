/*
 * Handles clicks on the share screen's buttons, with each instance bound to one Activity_Share and
 * one action type. Delete goes through a confirmation dialog whose Yes and No buttons are
 * DeleteConfirmListener types 0 and 1. The store link and the rating dialog catch their own
 * failures. Sharing builds a content Uri for imagePath and opens a chooser.
 */
package app.ads.tasks;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Share;

import java.io.File;

/**
 * Share-screen buttons by type: 0 asks before deleting, 1 opens marketUrl, 2 calls
 * RateAndJsonHelpers.showRateDialog with the primary color, and any other value shares the image.
 */
public final class ShareActionListener implements View.OnClickListener {
    public final int type;
    public final Activity_Share activity;

    public ShareActionListener(Activity_Share activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The new builder is stored in the activity's alertBuilder field and replaces any
                // earlier one. Because the dialog is cancelable, back or an outside touch closes
                // it without deleting anything.
                activity.alertBuilder = new AlertDialog.Builder(activity, R.style.AlertDialogDanger);
                activity.alertBuilder.setMessage("Are you sure want to Delete ?");
                activity.alertBuilder.setCancelable(true);
                activity.alertBuilder.setPositiveButton("Yes", new DeleteConfirmListener(this, 0));
                activity.alertBuilder.setNegativeButton("No", new DeleteConfirmListener(this, 1));
                activity.alertBuilder.create().show();
                return;
            case 1:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AppUtils.marketUrl));
                try {
                    this.activity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(this.activity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
                    return;
                }
            case 2:
                try {
                    // The primary color is read through Resources.getColor(int). Any exception
                    // from the rating dialog is swallowed.
                    RateAndJsonHelpers.showRateDialog(this.activity, this.activity.getResources().getColor(R.color.colorPrimary));
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                try {
                    // A missing image, a failure building the Uri, or a failure starting the
                    // chooser is ignored, so the tap does nothing.
                    Uri mediaUri = Activity_Share.getMediaUri(this.activity.getApplicationContext(), new File(this.activity.imagePath));
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, mediaUri);
                    Intent createChooser = Intent.createChooser(shareIntent, "Share");
                    createChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.activity.startActivity(createChooser);
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
