/*
 * Handles the Yes and No buttons of the save confirmation that ToolbarClickListener builds. Action
 * 0 captures the canvas frame as a bitmap, stores it on the activity as cutBitmap and starts
 * SaveImageTask. Any other action adds nothing beyond the dialog closing on the button press.
 */
package app.ads.tasks;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.sticker.StickerView;
import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Square;
import saving.SaveImageTask;

public final class SaveDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * owner is the toolbar listener that built the dialog, and it is used here only to reach its
     * activity.
     */
    public final ToolbarClickListener owner;

    public SaveDialogClickListener(ToolbarClickListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (action) {
            case 0:
                try {
                    Activity_Square activity_Square = owner.activity;
                    StickerView stickerView = activity_Square.analyzerCallback.activity.selectedSticker;
                    if (stickerView != null) {
                        // Edit mode is turned off before drawing, so the frame is captured with
                        // the sticker out of its editing state.
                        stickerView.setInEdit(false);
                    }
                    FrameLayout frameLayout = activity_Square.findViewById(R.id.frameLayout1);
                    int width = frameLayout.getWidth();
                    int height = frameLayout.getHeight();
                    Bitmap.Config config = Bitmap.Config.ARGB_8888;
                    // The bitmap takes the frame's current size. A frame whose width or height is
                    // 0 makes createBitmap throw, and the catch below then ends the click with no
                    // message.
                    Bitmap bitmap = Bitmap.createBitmap(width, height, config);
                    frameLayout.draw(new Canvas(bitmap));
                    if (bitmap != null) {
                        FrameLayout frameLayout2 = activity_Square.findViewById(R.id.frameLayout1);
                        // A second bitmap of the same frame is drawn, and that one becomes
                        // cutBitmap. It is stored before the task starts, so it is already set
                        // when the task runs.
                        Bitmap cutBitmap = Bitmap.createBitmap(frameLayout2.getWidth(), frameLayout2.getHeight(), config);
                        frameLayout2.draw(new Canvas(cutBitmap));
                        activity_Square.cutBitmap = cutBitmap;
                        new SaveImageTask(activity_Square).execute(new Void[0]);
                        return;
                    }
                    Toast.makeText(activity_Square.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    return;
                }
            // The No button (action 1) ends up here.
            default:
                return;
        }
    }
}
