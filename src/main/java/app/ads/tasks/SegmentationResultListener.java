/*
 * Receives the outcome of an image segmentation task for Activity_Square. On success it crops the
 * transparent border from the cut-out foreground, wraps the result in a new StickerView and adds
 * it to the sticker layer. It also records the view in the activity's sticker list and makes it
 * the selected sticker. Every outcome, success or failure, closes the cut dialog if it is showing.
 * A missing result or a failure shows "Fail", while a missing foreground or crop shows "Please try
 * again...".
 */
package app.ads.tasks;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.sticker.StickerView;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Square;

public final class SegmentationResultListener implements OnSuccessListener, OnFailureListener {
    /**
     * The activity whose sticker layer, sticker list and cut dialog this listener changes.
     */
    public final Activity_Square activity;

    public SegmentationResultListener(Activity_Square activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        // A null result shows "Fail". A null foreground shows "Please try again...".
        MLImageSegmentation segmentation = (MLImageSegmentation) result;
        if (segmentation != null) {
            Bitmap foreground = segmentation.getForeground();
            // A null foreground means nothing was cut out, and no sticker is added.
            Bitmap cropTransparent = foreground == null ? null : Activity_Square.cropTransparent(foreground);
            if (cropTransparent != null) {
                // The cropped bitmap is also kept in the static AppUtils.previewBitmap, and the
                // new sticker takes its image from that field, so a later segmentation replaces
                // it.
                AppUtils.previewBitmap = cropTransparent;
                StickerView stickerView = new StickerView(activity);
                stickerView.setImageBitmap(AppUtils.previewBitmap);
                stickerView.setOperationListener(new StickerListener(activity, stickerView, 17));
                // These params are the ones passed to addView below.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                stickerView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
                // The sticker is added to the layer, recorded in activity.stickers and then
                // selected, in that order, so it is already in the list when selectSticker runs.
                activity.stickerLayer.addView(stickerView, layoutParams);
                activity.stickers.add(stickerView);
                activity.selectSticker(stickerView);
                // The dialog is closed only when it exists and is showing, so a dialog the user
                // has already closed is left alone.
                Dialog dialog = activity.cutDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.cutDialog.dismiss();
                }
            } else {
                // This branch runs when the crop returns null.
                Dialog dialog = activity.cutDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.cutDialog.dismiss();
                }
                Toast.makeText(activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
            }
        } else {
            Dialog dialog = activity.cutDialog;
            if (dialog != null && dialog.isShowing()) {
                activity.cutDialog.dismiss();
            }
            Toast.makeText(activity.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        Dialog dialog = activity.cutDialog;
        if (dialog != null && dialog.isShowing()) {
            activity.cutDialog.dismiss();
        }
        Toast.makeText(activity.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
    }
}
