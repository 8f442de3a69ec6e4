package app.ads.tasks;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.sticker.StickerView;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Square;

/**
 * Receives the segmentation result for Activity_Square. Every path closes cutDialog if it is still
 * showing, so the cut progress never stays on screen.
 */
public final class SegmentationResultListener implements OnSuccessListener, OnFailureListener {
    public final Activity_Square activity;

    public SegmentationResultListener(Activity_Square activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        // A null result shows "Fail". A null foreground shows "Please try again...".
        MLImageSegmentation segmentation = (MLImageSegmentation) result;
        Activity_Square activity = this.activity;
        if (segmentation != null) {
            Bitmap foreground = segmentation.getForeground();
            // A null foreground means nothing was cut out, and no sticker is added.
            Bitmap cropTransparent = foreground == null ? null : Activity_Square.cropTransparent(foreground);
            if (cropTransparent != null) {
                // previewBitmap is shared static state, and the new sticker reads it back on the
                // next line.
                AppUtils.previewBitmap = cropTransparent;
                StickerView stickerView = new StickerView(activity);
                stickerView.setImageBitmap(AppUtils.previewBitmap);
                stickerView.setOperationListener(new StickerListener(activity, stickerView, 17));
                // -1 is MATCH_PARENT and 17 is Gravity.CENTER. These params are the ones passed to
                // addView below.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1, 17);
                stickerView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, 17));
                activity.stickerLayer.addView(stickerView, layoutParams);
                activity.stickers.add(stickerView);
                activity.selectSticker(stickerView);
                Dialog dialog = activity.cutDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.cutDialog.dismiss();
                }
            } else {
                Dialog dialog2 = activity.cutDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    activity.cutDialog.dismiss();
                }
                Toast.makeText(activity.getApplicationContext(), "Please try again...", 0).show();
            }
        } else {
            Dialog dialog3 = activity.cutDialog;
            if (dialog3 != null && dialog3.isShowing()) {
                activity.cutDialog.dismiss();
            }
            Toast.makeText(activity.getApplicationContext(), "Fail", 0).show();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        Activity_Square activity = this.activity;
        Dialog dialog = activity.cutDialog;
        if (dialog != null && dialog.isShowing()) {
            activity.cutDialog.dismiss();
        }
        Toast.makeText(activity.getApplicationContext(), "Fail", 0).show();
    }
}
