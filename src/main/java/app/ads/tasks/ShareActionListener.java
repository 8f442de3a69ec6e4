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

    public ShareActionListener(Activity_Share activity_Share, int i) {
        this.type = i;
        this.activity = activity_Share;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Activity_Share activity_Share = this.activity;
                // Each tap builds a new builder in alertBuilder. Yes and No map to
                // DeleteConfirmListener types 0 and 1.
                activity_Share.alertBuilder = new AlertDialog.Builder(activity_Share, R.style.AlertDialogDanger);
                activity_Share.alertBuilder.setMessage("Are you sure want to Delete ?");
                activity_Share.alertBuilder.setCancelable(true);
                activity_Share.alertBuilder.setPositiveButton("Yes", new DeleteConfirmListener(this, 0));
                activity_Share.alertBuilder.setNegativeButton("No", new DeleteConfirmListener(this, 1));
                activity_Share.alertBuilder.create().show();
                return;
            case 1:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AppUtils.marketUrl));
                // If nothing can handle marketUrl, ActivityNotFoundException is shown to the user
                // as a toast.
                try {
                    this.activity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(this.activity, "You don't have Google Play installed OR Internet connection", 1).show();
                    return;
                }
            case 2:
                try {
                    RateAndJsonHelpers.showRateDialog(this.activity, this.activity.getResources().getColor(R.color.colorPrimary));
                    return;
                } catch (Exception unused2) {
                    return;
                }
            default:
                // Any exception here, including one from a null imagePath, ends the tap without
                // feedback.
                try {
                    // The share carries the URI returned by getMediaUri, not the raw file path.
                    Uri mediaUri = Activity_Share.getMediaUri(this.activity.getApplicationContext(), new File(this.activity.imagePath));
                    Intent intent2 = new Intent(Intent.ACTION_SEND);
                    intent2.setType("image/*");
                    intent2.putExtra(Intent.EXTRA_STREAM, mediaUri);
                    Intent createChooser = Intent.createChooser(intent2, "Share");
                    createChooser.addFlags(268435456);
                    this.activity.startActivity(createChooser);
                    return;
                } catch (Exception unused3) {
                    return;
                }
        }
    }
}
