/*
 * Dispatches the text editor's toolbar and menu clicks by the action number given at construction,
 * one listener per button. Actions open colour pickers, a gravity dialog, the image gallery or the
 * camera, take the active sticker out of edit mode, or capture the sticker layout as a bitmap and
 * hand it to ShareImageTask to share it or to finish the activity. Action 5 and any unknown number
 * do nothing.
 */
package app.sticker;

import app.ads.tasks.AppUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;

import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.TextStickerViews.Activity_Text;

import java.io.File;

import actions.ActionRunnable;
import yuku.ambilwarna.AmbilWarnaDialog;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertController;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 share, 1 and 4 colour pickers, 2 gravity dialog, 3 capture
     * and finish, 6 gallery, 7 camera, 8 leave edit mode.
     */
    public final int action;
    public final Activity_Text activity;


    public MenuClickListener(Activity_Text activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if (Activity_Text.activeSticker != null) {
                    Activity_Text.activeSticker.setInEdit(false);
                }
                // The layout is captured right here on the click, before the task starts;
                // shareAfter true lets the task open a share chooser once a saved path exists.
                new ShareImageTask(this.activity, Activity_Text.captureBitmap(this.activity.stickerLayout), true).execute(new Void[0]);
                return;
            case 1:
                // Opens the picker with alpha enabled, starting from textColor, and sends the
                // result to ActionRunnable kind 14.
                new AmbilWarnaDialog(this.activity, this.activity.textColor, true, new ActionRunnable(14, this.activity)).dialog.show();
                return;
            case 2: {
                AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogDanger).create();
                String title = "Gravity Position";
                String rightText = "RIGHT";
                String leftText = "LEFT";
                String centerText = "CENTER";
                alertDialog.setTitle(title);
                // Buttons are set directly on the dialog's controller, each with a handler Message
                // that carries its listener, so pressing a button delivers that listener's
                // onClick.
                final AlertController controller = alertDialog.controller;
                GravityDialogListener rightListener = new GravityDialogListener(this,0);

                // The dialog's positive, negative and neutral buttons set right, center and left
                // gravity in that order.
                Message rightMessage = controller.handler.obtainMessage(DialogInterface.BUTTON_POSITIVE, rightListener);
                controller.positiveText = rightText;
                controller.positiveMessage = rightMessage;
                controller.positiveIcon = null;
                controller.negativeText = centerText;
                GravityDialogListener centerListener = new GravityDialogListener(this,1);
                controller.negativeMessage = controller.handler.obtainMessage(DialogInterface.BUTTON_NEGATIVE, centerListener);
                controller.negativeIcon = null;
                controller.neutralText = leftText;
                GravityDialogListener leftListener = new GravityDialogListener(this,2);
                controller.neutralMessage = controller.handler.obtainMessage(DialogInterface.BUTTON_NEUTRAL, leftListener);
                controller.neutralIcon = null;
                alertDialog.show();
                return;
            }
            case 3: {
                // With shareAfter false, ShareImageTask finishes the activity after the capture
                // instead of sharing. As in case 0, the active sticker leaves edit mode first.
                if (Activity_Text.activeSticker != null) {
                    Activity_Text.activeSticker.setInEdit(false);
                }
                new ShareImageTask(this.activity, Activity_Text.captureBitmap(this.activity.stickerLayout), false).execute(new Void[0]);
                // Set on the main thread right after the task starts, before its post-execute step
                // can run.
                AppUtils.isLoading = true;
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
                SharedPreferences.Editor editor = defaultSharedPreferences.edit();
                // Stores true under this key in the default preferences; apply writes it without
                // blocking the click.
                editor.putBoolean("com.tai.cutout.bubble_id.true", true);
                editor.apply();
                return;
            }
            case 4:
                // Picker without alpha; TextColorListener stores the picked colour in textColor
                // and recolours the preview.
                new AmbilWarnaDialog(this.activity, this.activity.textColor, false, new TextColorListener(this.activity)).dialog.show();
                return;
            case 5:
            default:
                return;
            case 6:
                // Chooser for picking an image; the result returns to the activity with request
                // code 4.
                this.activity.startActivityForResult(Intent.createChooser(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "Select Picture"), 4);
                return;
            case 7: {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The camera is asked to write to image.jpg at the root of external storage, and
                // its result returns with request code 2.
                intent.putExtra("output", Uri.fromFile(new File(new StringBuilder().append(Environment.getExternalStorageDirectory()).append(File.separator).append("image.jpg").toString())));
                this.activity.startActivityForResult(intent, 2);
                return;
            }
            // Leaves edit mode only, without capturing anything.
            case 8:
                if (Activity_Text.activeSticker != null) {
                    Activity_Text.activeSticker.setInEdit(false);
                    return;
                }
                return;
        }
    }
}
