/*
 * Shows a chosen photo in a preview pane and runs the HMS ML Kit image segmentation analyzer on
 * it. onActivityResult takes an image path from a request-code-2080 result, shows a progress
 * dialog, decodes the file to fit twice the size of the pane's parent, and shows the bitmap. It
 * then creates the analyzer if needed and starts an asynchronous analysis of that bitmap. Success
 * and failure callbacks go to SegmentationHandler objects on the UI thread. The analyzer lives
 * across results until onDestroy stops it, and the back key restarts Act_Firstscreen as a fresh
 * task.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import app.ads.tasks.MenuClickListener;
import app.ads.tasks.SegmentationHandler;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import app.ads.tasks.BitmapAndGridHelpers;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.GlobalAppData;
import com.velsavel.glow.pic.photo.editor.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;

import com.huawei.hmf.tasks.TaskExecutors;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

import com.huawei.hmf.tasks.CallbackEntry;
import com.huawei.hmf.tasks.TaskImpl;

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance; it is set from the file path on each accepted
     * result and written into the saved state.
     */
    public static Uri imageUri;

    public static Bitmap resultBitmap;

    public ImageView previewPane;
    public Dialog progressDialog;
    public String imagePath;
    /**
     * Both stay null until the first accepted result, then keep the parent size measured then, so
     * later results reuse it.
     */
    public Integer maxWidth, maxHeight;
    /**
     * Created lazily and reused, so at most one analyzer exists per activity instance.
     */
    public MLImageSegmentationAnalyzer analyzer;
    public Bitmap previewBitmap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        this.previewPane = findViewById(R.id.previewPane);
        findViewById(R.id.click).setOnClickListener(new MenuClickListener(3, this));
        // Any failure while loading images is swallowed, so the activity still opens with its
        // click listener wired.
        try {
            GlobalAppData.instance.loadImages();

        } catch (Exception ignored) {
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // RESULT_CANCELED returns before any dialog or analyzer is created.
        if (resultCode == RESULT_CANCELED) {
            int selectionLimit = GlobalAppData.selectionLimit;
            return;
        }
        // Only this request code with RESULT_OK is handled. Any other pair falls through and
        // does nothing.
        if (requestCode == 2080 && resultCode == RESULT_OK) {
            if (intent == null) {
                return;
            }
            this.imagePath = intent.getStringExtra("imgUrl");
            int extraWidth = intent.getIntExtra("width", 480);
            int extraHeight = intent.getIntExtra("height", 800);
            // The dialog cannot be cancelled by back or an outside touch; this method dismisses it
            // only when decoding yields no bitmap.
            this.progressDialog = new Dialog(this, R.style.AlertDialogDanger);

            this.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.progressDialog.setCancelable(false);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setContentView(R.layout.cutcut_progressview);
            this.progressDialog.show();
            File file = new File(this.imagePath);
            this.imageUri = Uri.fromFile(file);
            if (this.imageUri != null) {
                // Measured once and cached, including a 0 if the parent had not been laid out yet.
                if (this.maxWidth == null)
                    this.maxWidth = ((View) this.previewPane.getParent()).getWidth();
                Integer width = this.maxWidth;
                if (this.maxHeight == null)
                    this.maxHeight = ((View) this.previewPane.getParent()).getHeight();
                Integer height = this.maxHeight;
                Log.i("CaptureImage", "height " + height + ", width " + width);
                Pair<Integer, Integer> pair = new Pair<>(width, height);
                // Decoding targets double the parent size; a 540×960 parent gives a 1080×1920
                // bound for decodeToFit.
                int targetWidth = pair.first * 2;
                int targetHeight = pair.second * 2;
                this.previewBitmap = BitmapAndGridHelpers.decodeToFit(this, this.imageUri, targetWidth, targetHeight);
                if (this.previewBitmap != null) {
                    Log.i("CaptureImage", "width " + this.previewBitmap.getWidth() + ", height " + this.previewBitmap.getHeight());
                }
                this.previewPane.setImageBitmap(this.previewBitmap);
            }

            // One analyzer serves every accepted result and is stopped in onDestroy.
            if (analyzer == null)
                analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(new MLImageSegmentationSetting.Factory().setAnalyzerType(0).setExact(true).create());
            // The analyzer may already exist here; it is kept and stopped later in onDestroy.
            if (this.previewBitmap == null) {
                this.progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), R.string.please_select_picture, Toast.LENGTH_SHORT).show();
                return;
            }
            // The frame wraps the same bitmap that the pane shows.
            MLFrame frame = new MLFrame.Creator().setBitmap(this.previewBitmap).create();
            Task task = this.analyzer.asyncAnalyseFrame(frame);
            // Two separate SegmentationHandler objects are used, one registered as the success
            // listener and one as the failure listener, both run on the UI-thread executor.
            SegmentationHandler successHandler = new SegmentationHandler(this);
            ((TaskImpl) task).addCallback(new CallbackEntry(TaskExecutors.instance.uiThread, (OnSuccessListener) successHandler));
            SegmentationHandler failureHandler = new SegmentationHandler(this);
            ((TaskImpl) task).addCallback(new CallbackEntry(TaskExecutors.instance.uiThread, (OnFailureListener) failureHandler));
        }
    }

    @Override
    public final void onDestroy() {
        // IOException from stop is ignored, so super.onDestroy always runs.
        try {
            if (this.analyzer != null)
                this.analyzer.stop();
        } catch (IOException e) {
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The new task flags clear this task's back stack, so returning opens Act_Firstscreen with
        // nothing beneath it.
        Intent intent = new Intent(this, Act_Firstscreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        this.finish();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("KEY_CUTCUT_URI", this.imageUri);
        // Width and height are stored only once measured; null values are skipped.
        Integer width = this.maxWidth;
        if (width != null)
            outState.putInt("KEY_CUTCUT_MAX_WIDTH", width);
        Integer height = this.maxHeight;
        if (height != null) outState.putInt("KEY_CUTCUT_MAX_HEIGHT", height);
    }

}
