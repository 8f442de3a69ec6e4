package app.ads.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.google.android.gms.internal.ads.BaseAction;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Act_Firstscreen;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Creation;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Share;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Square;
import com.velsavel.glow.pic.photo.editor.blurimage.TouchActivity;
import saving.SaveImageTask;

import java.io.File;

/**
 * Deferred navigation step, run later through launch(). obj must match the action: 0
 * NativeAdHandler, 1 Activity_Creation, 2 RetryClickListener, anything else SaveImageTask.
 */
public final class ActionTask extends BaseAction {

    public final int action;
    public final Object task;

    public ActionTask(int action, Object obj) {
        this.action = action;
        this.task = obj;
    }

    public final void launch() {
        int action = this.action;
        Object obj = this.task;
        switch (action) {
            case 0:
                NativeAdHandler nativeAdHandler = (NativeAdHandler) obj;
                Act_Firstscreen act_Firstscreen = (Act_Firstscreen) nativeAdHandler.activity;
                Intent intent = new Intent(act_Firstscreen, TouchActivity.class);
                Activity activity = nativeAdHandler.activity;
                intent.putExtra("path", ((Act_Firstscreen) activity).imagePath);
                // Expects selectedPhoto on Act_Firstscreen to be set; its width and height go to
                // TouchActivity with the path.
                intent.putExtra("Photo_Width", ((Act_Firstscreen) activity).selectedPhoto.getWidth());
                intent.putExtra("Photo_Height", ((Act_Firstscreen) activity).selectedPhoto.getHeight());
                ((Act_Firstscreen) activity).startActivity(intent);
                return;
            case 1:
                Activity_Creation activity_Creation = (Activity_Creation) obj;
                Intent intent2 = new Intent(activity_Creation, Act_Firstscreen.class);
                // 268468224 is 0x10008000, NEW_TASK | CLEAR_TASK, so Act_Firstscreen becomes the
                // only screen and Back does not return to creation.
                intent2.setFlags(268468224);
                activity_Creation.startActivity(intent2);
                activity_Creation.finish();
                return;
            case 2:
                ((RetryClickListener) obj).activity.finish();
                return;
            default:
                SaveImageTask saveImageTask = (SaveImageTask) obj;
                Context applicationContext = ((Activity_Square) saveImageTask.activity).getApplicationContext();
                File file = new File(((Activity_Square) saveImageTask.activity).filePath);
                new Integer(0);
                MediaScanClient mediaScanClient = new MediaScanClient();
                // path and scanner are set before connect(), so both are in place when the
                // connection callbacks reach mediaScanClient.
                mediaScanClient.path = file.getAbsolutePath();
                mediaScanClient.scanner = new MediaScannerConnection(applicationContext, mediaScanClient);
                mediaScanClient.scanner.connect();
                // The share screen opens right away. It does not wait for the media scan to
                // finish.
                Intent intent3 = new Intent().setClass((Activity_Square) saveImageTask.activity, Activity_Share.class);
                intent3.setData(Uri.parse(((Activity_Square) saveImageTask.activity).filePath));
                ((Activity_Square) saveImageTask.activity).startActivity(intent3);
                return;
        }
    }
}
