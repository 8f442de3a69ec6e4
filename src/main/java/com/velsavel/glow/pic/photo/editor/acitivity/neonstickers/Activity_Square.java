/*
 * Runs one photo-editing screen: onCreate sizes the photo frame to the width of the screen,
 * keeping the photo's aspect ratio, and attaches ToolbarClickListener to the photo and the three
 * bottom buttons. Stickers come in two ways: onResume adds one from AppUtils.thumbBitmap when
 * AppUtils.isLoading is set, and addStickerFromPath adds one from a file. Both kinds go into
 * stickerLayer and the stickers list, and selectSticker keeps selectedSticker as the single
 * sticker in edit mode. onActivityResult handles two request codes. A picture from the sticker
 * picker is decoded into previewPane and passed to an image segmentation analyzer, whose result
 * and failure callbacks go to SegmentationResultListener. A picture from REQUEST_IMAGE replaces
 * the background through Glide. getSavedFilePath writes cutBitmap, cropped by cropTransparent, to
 * the public Pictures folder.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import app.ads.tasks.AppUtils;
import app.ads.tasks.SegmentationResultListener;
import app.ads.tasks.StickerListener;
import app.ads.tasks.ToolbarClickListener;
import app.ads.tasks.RetryClickListener;
import app.sticker.StickerView;
import sticker.StickerHost;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import app.ads.tasks.BitmapAndGridHelpers;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.velsavel.glow.pic.photo.editor.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.WindowDecorActionBar;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import com.huawei.hmf.tasks.TaskExecutors;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

import com.huawei.hmf.tasks.CallbackEntry;
import com.huawei.hmf.tasks.TaskImpl;

/**
 * Editing screen. It shows AppUtils.photoBitmap scaled to screen width, overlays StickerView
 * stickers in stickerLayer, and runs image segmentation on pictures returned from the sticker
 * picker.
 */
@SuppressLint({"UseValueOf"})
public class Activity_Square extends AppCompatActivity implements StickerHost {
    public static ProgressDialog progressDialog = null;
    // Static, so it outlives this activity instance. onActivityResult sets it from the picked
    // file, and onSaveInstanceState writes it to the bundle.
    public static Uri imageUri = null;
    public AlertDialog.Builder backDialogBuilder;
    public MLImageSegmentationAnalyzer analyzer;
    public Bitmap bitmap;
    // Boxed so that null means not measured yet. onActivityResult fills it once from the height of
    // previewPane's parent and reuses it after that.
    public Integer maxHeight;
    public Integer maxWidth;
    public final Boolean enabled = true;
    public ProgressDialog progressDialog1;
    public String filePath;
    public FrameLayout frameContainer;
    public FrameLayout stickerLayer;
    public final int STICKER_REQUEST_CODE = 2020;
    public final int REQUEST_IMAGE = 1000;
    public ImageView previewPane;
    public Dialog loadingDialog;
    public GridView gridView;
    public AdView adView;
    public LinearLayout bottomMenuButton, bottomShareButton, bottomOperateButton;
    // Source bitmap for getSavedFilePath, which dereferences it, so it must be set before a save.
    public Bitmap cutBitmap;
    public FrameLayout photoFrame;

    // The sticker currently in edit mode, or null until the first sticker is selected.
    public StickerView selectedSticker;

    public Dialog cutDialog;
    // Raw list of every sticker added, created in onCreate. Both sticker-adding paths need it to
    // be non-null.
    public ArrayList stickers;

    public AppCompatTextView titleText;
    public TextView infoText;
    public final SegmentationResultListener analyzerCallback;

    public Activity_Square() {
        this.analyzerCallback = new SegmentationResultListener(this);
    }

    @Override
    public final void onDestroy() {
        try {
            if (this.adView != null) {
                this.adView.destroy();
            }
        } catch (Exception e) {
        }
        // stop() can throw IOException. It is swallowed so that super.onDestroy still runs.
        try {
            if (this.analyzer != null) {
                this.analyzer.stop();
            }
        } catch (IOException e) {
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        try {
            if (this.adView != null) {
                this.adView.pause();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }


    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (this.adView != null) {
                this.adView.resume();
            }
        } catch (Exception e) {
        }
        // AppUtils.isLoading signals that a thumbnail is waiting to become a sticker. The flag is
        // cleared afterwards, so each time it is set only one sticker is added. If adding throws,
        // the catch skips the clearing and the next resume tries again.
        try {
            if (AppUtils.isLoading) {
                final StickerView imageSticker = new StickerView(this);
                imageSticker.setImageBitmap(AppUtils.thumbBitmap);
                imageSticker.setOperationListener(new StickerListener(this, imageSticker, 1));
                FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(-1, -1,
                        Gravity.CENTER);
                imageSticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200,
                        Gravity.CENTER));
                // Passing p replaces the 200×200 params set above, so the sticker view fills
                // stickerLayer.
                this.stickerLayer.addView(imageSticker, p);
                this.stickers.add(imageSticker);
                selectSticker(imageSticker);
            }
            AppUtils.isLoading = false;
        } catch (Exception e) {
        }
    }


    public ImageView imageView;

    // At most one sticker is in edit mode, because the previous one is switched off first.
    // bringToFront puts the chosen sticker above the others in stickerLayer. stickerView must not
    // be null.
    public final void selectSticker(StickerView stickerView) {
        // Switching the old sticker off before the new one is switched on keeps the single-edit
        // rule even when the same sticker is selected again.
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
        selectedSticker = stickerView;
        selectedSticker.setInEdit(true);
        selectedSticker.bringToFront();
    }

    // Adds a sticker decoded from a file path and selects it. loadingDialog must already exist,
    // and it is dismissed once the sticker is on screen.
    public final void addStickerFromPath(String path) {
        final StickerView imageSticker = new StickerView(this);
        imageSticker.setImageBitmap(BitmapFactory.decodeFile(path));
        imageSticker.setOperationListener(new StickerListener(this, imageSticker, 0));
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(-1, -1,
                Gravity.CENTER);

        imageSticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200,
                Gravity.CENTER));
        stickerLayer.addView(imageSticker, p);
        stickers.add(imageSticker);
        selectSticker(imageSticker);
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }


    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Only sizes that have been measured are written, because putInt needs an unboxed int and
        // a null Integer would throw.
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("KEY_CUTCUT_URI", imageUri);
        if (this.maxWidth != null) {
            bundle.putInt("KEY_CUTCUT_MAX_WIDTH", this.maxWidth);
        }
        if (this.maxHeight != null) {
            bundle.putInt("KEY_CUTCUT_MAX_HEIGHT", this.maxHeight);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// This will remove the Title Bar Of The Screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// This will make Activity To FullScreen
        // The action bar is hidden by setting its hidden-by-app flag and refreshing its
        // visibility, and only when it is not hidden already.
        WindowDecorActionBar actionBar = getSupportActionBar();
        if (!actionBar.mHiddenByApp) {
            actionBar.mHiddenByApp = true;
            actionBar.updateVisibility(false);
        }
        setContentView(R.layout.cut_square);

        previewPane = findViewById(R.id.previewPane);
        // If AppUtils.photoBitmap is null or a view is missing, the catch swallows the error and
        // the rest of this block is skipped, which leaves stickers null.
        try {

            this.photoFrame = findViewById(R.id.frameLayout1);
            this.imageView = findViewById(R.id.imageView1);
            this.imageView.setOnClickListener(new ToolbarClickListener(this,0));
            int width = AppUtils.photoBitmap.getWidth();
            int height = AppUtils.photoBitmap.getHeight();
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int screenWidth = displaymetrics.widthPixels;
            // Keeps the photo's aspect ratio at full screen width. For example, a 2000×1500 photo
            // on a screen 1080 px wide gives 1500×1080/2000 = 810. Integer division truncates, and
            // a zero width throws, which the catch absorbs.
            int screenHeight = (height * screenWidth) / width;
            FrameLayout frameLayout = findViewById(R.id.frameLayout1);
            this.photoFrame = frameLayout;
            frameLayout.getLayoutParams().width = screenWidth;
            this.photoFrame.getLayoutParams().height = screenHeight;
            this.imageView.setImageBitmap(AppUtils.photoBitmap);
            this.stickerLayer = findViewById(R.id.frameLayout2);
            this.stickers = new ArrayList();
            this.bottomMenuButton = findViewById(R.id.img_editor_sticker);
            this.bottomShareButton = findViewById(R.id.img_editor_text);
            this.bottomOperateButton = findViewById(R.id.btnSave);


        } catch (Exception e) { }
        // Kept apart from the block above, so a failure there still reaches this step. Buttons
        // that were never found throw here and are likewise swallowed.
        try {
            this.bottomMenuButton.setOnClickListener(new ToolbarClickListener(this, 1));
            this.bottomShareButton.setOnClickListener(new ToolbarClickListener(this, 2));
            this.bottomOperateButton.setOnClickListener(new ToolbarClickListener(this, 3));
            Bitmap originalPhotoBitmap = AppUtils.photoBitmap;
        } catch (Exception e) {
        }
    }

    // Saves cutBitmap, cropped to its non-transparent area, as a JPEG at quality 100 and returns
    // the path, or null when writing failed.
    public static String getSavedFilePath(Activity_Square square) {
        // The string resource is appended directly after the Pictures folder, so it supplies any
        // separator and subfolder. The millisecond timestamp gives each save its own file name.
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + square.getString(R.string.address_file) +System.currentTimeMillis()+".jpg";
        File file = new File(filePath);
        // mkdirs creates any missing folders, and its result is ignored. If the folder cannot be
        // made, the FileOutputStream constructor throws FileNotFoundException and the method
        // returns null.
        file.getParentFile().mkdirs();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            cropTransparent(square.cutBitmap).compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return filePath;
    }



    // Calls getPixel once for every pixel, width×height calls in all, and tracks the bounding box
    // of each pixel that is not exactly Color.TRANSPARENT (0). A pixel with zero alpha but
    // non-zero colour bits therefore counts as content.
    public static Bitmap cropTransparent(Bitmap sourceBitmap)
    {
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = 0;
        int maxY = 0;
        for (int x = 0; x < sourceBitmap.getWidth(); x++)
            for (int y = 0; y < sourceBitmap.getHeight(); y++)
                if (sourceBitmap.getPixel(x, y) != Color.TRANSPARENT) {
                    if (minX > x) minX = x;
                    if (minY > y) minY = y;
                    if (maxX < x) maxX = x;
                    if (maxY < y) maxY = y;
                }
        // The box includes its last column and row, so content from x 10 to 50 gives width 41. A
        // fully transparent bitmap leaves minX above maxX and returns the source unchanged.
        return ((maxX - minX) >= 0 && (maxY - minY) >= 0 ?  Bitmap.createBitmap(sourceBitmap, minX, minY,maxX - minX + 1, maxY - minY + 1) : sourceBitmap);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Handles the sticker picker result: it decodes the file into previewPane and starts
        // segmentation on that bitmap.
        if (requestCode == this.STICKER_REQUEST_CODE && resultCode == RESULT_OK && intent != null) {

            // The dialog cannot be cancelled by the user. This method closes it only when no
            // bitmap decodes; otherwise it is still showing when the method returns and the
            // analysis runs.
            cutDialog = new Dialog(this, R.style.AlertDialogDanger);
            cutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            cutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            cutDialog.setCancelable(false);
            cutDialog.setCanceledOnTouchOutside(false);
            cutDialog.setContentView(R.layout.cutcut_progressview);

            // The "imgUrl" extra must be present, because a null path makes the File constructor
            // throw.
            String imagePath = intent.getStringExtra("imgUrl");
            File img = new File(imagePath);

            cutDialog.show();
            imageUri = Uri.fromFile(img);


            if (imageUri != null) {
                // The size comes from previewPane's parent, so that parent must already be laid
                // out. The first value measured is kept for every later pick.
                if (maxWidth == null) {
                    maxWidth = ((View) previewPane.getParent()).getWidth();
                }
                if (maxHeight == null) {
                    maxHeight = ((View) previewPane.getParent()).getHeight();
                }
                Log.i("CaptureImage", "height " + maxHeight + ", width " + maxWidth);
                Pair<Integer, Integer> targetedSize = new Pair<>(maxWidth, maxHeight);
                // Decodes at up to twice the pane size, which keeps detail for the cut. For
                // example, a 540×800 pane asks for 1080×1600.
                int width = targetedSize.first * 2;
                int height = targetedSize.second * 2;
                bitmap = BitmapAndGridHelpers.decodeToFit(this, imageUri, width, height);
                if (bitmap != null) {
                    Log.i("CaptureImage", "width " + bitmap.getWidth() + ", height " + bitmap.getHeight());
                }
                previewPane.setImageBitmap(bitmap);
            }
            MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                    .setAnalyzerType(0)
                    .setExact(true)
                    .create();
            // One analyzer serves every result and is stopped in onDestroy.
            if (this.analyzer == null) {
                this.analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
            }

            // Without a decoded bitmap no analysis starts: the progress closes and a toast shows.
            if (bitmap == null) {
                cutDialog.dismiss();
                Toast.makeText(getApplicationContext(), R.string.please_select_picture, Toast.LENGTH_SHORT).show();
                return;
            }
            // The analysis runs asynchronously. The uiThread executor delivers both callbacks on
            // the main thread, so the listeners can touch views.
            MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
            TaskImpl task = (TaskImpl) this.analyzer.asyncAnalyseFrame(frame);
            // the listener receives both the segmentation result and a failure
            SegmentationResultListener successListener = new SegmentationResultListener(this);
            // The casts choose which listener interface each CallbackEntry registers. Two separate
            // SegmentationResultListener instances are attached, one for each outcome.
            task.addCallback(new CallbackEntry(TaskExecutors.instance.uiThread, (OnSuccessListener) successListener));
            SegmentationResultListener failureListener = new SegmentationResultListener(this);
            task.addCallback(new CallbackEntry(TaskExecutors.instance.uiThread, (OnFailureListener) failureListener));


        }
        // Replaces the background photo with the picture at the "path" extra. getExtras must not
        // be null.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && intent != null) {
            Bitmap bm = AppUtils.photoBitmap;
            String address = intent.getExtras().getString("path");
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, the decode reads only the dimensions and allocates no
            // pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(address, options);
            int imgHeight = options.outHeight;
            int imgWidth = options.outWidth;
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int screenWidth = displaymetrics.widthPixels;
            // Same aspect formula as in onCreate. If the file cannot be decoded, both outWidth and
            // outHeight are -1, so the frame becomes a square as wide as the screen.
            int screenHeight = (imgHeight * screenWidth) / imgWidth;
            FrameLayout frameLayout = findViewById(R.id.frameLayout1);
            this.photoFrame = frameLayout;
            frameLayout.getLayoutParams().width = screenWidth;
            this.photoFrame.getLayoutParams().height = screenHeight;
            // Glide.getRetriever(this).get(this) is what Glide.with(this) does. Only imageView
            // changes; AppUtils.photoBitmap keeps the old photo.
            Glide.getRetriever(this).get(this).load(address).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop().into(imageView);
        }
    }

    @Override
    public final void onBackPressed() {
        backDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogDanger);
        backDialogBuilder.setMessage("Are you sure want to back?");
        backDialogBuilder.setCancelable(true);
        backDialogBuilder.setPositiveButton(
                "Yes",
                new RetryClickListener(this, 0));

        backDialogBuilder.setNegativeButton(
                "No",
                new RetryClickListener(this, 1));

        AlertDialog alert = backDialogBuilder.create();
        alert.show();

    }

}
