package app.ads.tasks;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Act_Firstscreen;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.MainActivity;
import com.velsavel.glow.pic.photo.editor.blurimage.TouchActivity;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

/**
 * Caches the segmentation foreground and opens TouchActivity, or closes the progress dialog and
 * shows a toast when there is no result or the foreground is null.
 */
public final class SegmentationHandler
        implements OnFailureListener, OnSuccessListener {
    public final MainActivity activity;

    public SegmentationHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onSuccess(Object result) {
        MLImageSegmentation segmentation = (MLImageSegmentation) result;
        MainActivity mainActivity = this.activity;
        if (segmentation != null) {
            // The foreground is written to the static cutPhotoBitmap even when it is null, replacing
            // any earlier value.
            Act_Firstscreen.cutPhotoBitmap = segmentation.getForeground();
            Dialog progressDialog = mainActivity.progressDialog;
            if (progressDialog != null && progressDialog.isShowing()) {
                mainActivity.progressDialog.dismiss();
            }
            // A null foreground means there is no cutout to edit, so the user is asked to retry
            // instead of opening TouchActivity.
            if (Act_Firstscreen.cutPhotoBitmap != null) {
                Intent intent = new Intent(mainActivity, TouchActivity.class);
                intent.putExtra("path", mainActivity.imagePath);
                // The size extras come from previewBitmap, the picked picture, not from the
                // foreground.
                intent.putExtra("Photo_Width", mainActivity.previewBitmap.getWidth());
                intent.putExtra("Photo_Height", mainActivity.previewBitmap.getHeight());
                mainActivity.startActivity(intent);
                return;
            }
            Toast.makeText(mainActivity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog progressDialog = mainActivity.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Toast.makeText(mainActivity.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure(Exception exc) {
        Dialog progressDialog = this.activity.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Toast.makeText(this.activity.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
    }
}
