/*
 * Holds one deferred navigation step as an action code plus the object it acts on, and performs it
 * when launch() is called. InterstitialGate keeps one in its static pendingAction field.
 * NativeAdHandler stores action 0 there after a successful segmentation, and
 * InterstitialAdCallback calls launch() when its retried ad load fails. The action code decides
 * how task is cast, so a mismatched pair fails with ClassCastException only at launch time, not at
 * construction.
 */
package app.ads.tasks;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.google.android.gms.internal.ads.BaseAction;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Act_Firstscreen;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Creation;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Share;
import com.velsavel.glow.pic.photo.editor.blurimage.TouchActivity;
import saving.SaveImageTask;

import java.io.File;

/**
 * Deferred navigation step, run later through launch(). task must match the action: 0
 * NativeAdHandler, 1 Activity_Creation, 2 RetryClickListener, anything else SaveImageTask.
 */
public final class ActionTask extends BaseAction {

    public final int action;
    public final Object task;

    public ActionTask(int action, Object task) {
        this.action = action;
        this.task = task;
    }

    /**
     * Nothing records that the step has already run, so each call repeats it. The holder clears
     * its reference afterwards, as InterstitialAdCallback does with pendingAction.
     */
    public final void launch() {
        switch (action) {
            case 0:
                NativeAdHandler nativeAdHandler = (NativeAdHandler) task;
                // The handler's activity is cast to the first screen, whose imagePath and
                // selectedPhoto supply the editor's extras.
                Act_Firstscreen act_Firstscreen = (Act_Firstscreen) nativeAdHandler.activity;
                Intent intent = new Intent(act_Firstscreen, TouchActivity.class);
                intent.putExtra("path", act_Firstscreen.imagePath);
                // Width and height are read from selectedPhoto, so that bitmap must be non-null
                // when this branch runs.
                intent.putExtra("Photo_Width", act_Firstscreen.selectedPhoto.getWidth());
                intent.putExtra("Photo_Height", act_Firstscreen.selectedPhoto.getHeight());
                act_Firstscreen.startActivity(intent);
                return;
            case 1:
                Activity_Creation activity_Creation = (Activity_Creation) task;
                Intent homeIntent = new Intent(activity_Creation, Act_Firstscreen.class);
                // NEW_TASK | CLEAR_TASK makes Act_Firstscreen the only screen, so Back does not
                // return to creation.
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity_Creation.startActivity(homeIntent);
                activity_Creation.finish();
                return;
            case 2:
                ((RetryClickListener) task).activity.finish();
                return;
            default:
                SaveImageTask saveImageTask = (SaveImageTask) task;
                // The application context goes to the scanner connection, so the connection does
                // not hold a reference to the activity.
                Context applicationContext = saveImageTask.activity.getApplicationContext();
                File file = new File(saveImageTask.activity.filePath);
                // MediaScanClient is passed as the connection client, so it gets the path and the
                // scanner before connect() is called.
                MediaScanClient mediaScanClient = new MediaScanClient();
                mediaScanClient.path = file.getAbsolutePath();
                mediaScanClient.scanner = new MediaScannerConnection(applicationContext, mediaScanClient);
                mediaScanClient.scanner.connect();
                // The share screen opens at once, without waiting for the scan to finish. The raw
                // file path, not a content URI, is parsed as the intent data.
                Intent shareIntent = new Intent().setClass(saveImageTask.activity, Activity_Share.class);
                shareIntent.setData(Uri.parse(saveImageTask.activity.filePath));
                saveImageTask.activity.startActivity(shareIntent);
                return;
        }
    }
}
