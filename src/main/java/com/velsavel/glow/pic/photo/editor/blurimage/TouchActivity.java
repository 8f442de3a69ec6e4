/*
 * A full-screen editor that stacks a background photo, an optional cut-out photo and two overlay
 * layers, imageView and bgImage, which always share one Matrix. onCreate resets AppUtils' lists,
 * decrypts a stored base address, starts the catalogue load, and loads the photo from the "path"
 * extra with Glide. When a cut-out bitmap exists, it shrinks the frame to that bitmap and
 * re-centres the overlays on it. Each touch on either overlay goes to four gesture detectors whose
 * listeners receive this activity. onTouch then rebuilds the matrix from scale, rotation, centerX
 * and centerY.
 */
package com.velsavel.glow.pic.photo.editor.blurimage;

import app.ads.tasks.AppUtils;
import app.ads.tasks.SponsoredLoadTask;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import touch.DragListener;
import touch.MultiTouchListener;
import touch.RotateListener;
import touch.ScaleListener;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import app.ads.tasks.BitmapAndGridHelpers;
import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Act_Firstscreen;

import handler.StickerClickHandler;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.NoSuchElementException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import com.almeros.android.multitouch.MoveGestureDetector;
import com.almeros.android.multitouch.ShoveGestureDetector;
import com.almeros.android.multitouch.RotateGestureDetector;

import catalog.CatalogSection;

public class TouchActivity extends Activity implements View.OnTouchListener{


    public String photo_Path;

    @SuppressLint("StaticFieldLeak")
    public static ImageView imageView,bgImage;

    /**
     * One matrix is shared by both layers; onTouch resets it and rebuilds it from the fields
     * below.
     */
    public final Matrix matrix = new Matrix();

    /**
     * rotation is in degrees, as postRotate expects. centerX and centerY are screen coordinates
     * until a cut-out photo resizes the frame, then frame coordinates.
     */
    public float scale = 0.4f;
    public float rotation = 0.0f;
    public float centerX = 0.0f;
    public float centerY = 0.0f;

    public int alpha = 255;

    /**
     * Intrinsic size of R.drawable.front, used as the layer size in every matrix build.
     */
    public int width;
    public int height;

    public ScaleGestureDetector scaleGestureDetector;
    public RotateGestureDetector rotationGestureDetector;
    public ShoveGestureDetector shoveGestureDetector;
    public MoveGestureDetector moveGestureDetector;

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public ImageView img_cutPhoto;

    public FrameLayout mainFrame;

    public static ProgressDialog progressDialog;

    /**
     * Holds either the decrypted text or the rootFolder fallback.
     */
    public String encryptedPwd;
    public static String key, secret_text;
    public static StringBuilder logBuilder;
    /**
     * Folder the chosen neon item's zip is unpacked into; its back.webp and front.webp fill the layers.
     */
    public static String configName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_touchmain);
        ((androidx.recyclerview.widget.RecyclerView) findViewById(R.id.recyclerViewbottomItem)).setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(0));

        appContext = getApplicationContext();

        progressDialog = new ProgressDialog(TouchActivity.this);

        try {
            // permitAll turns off StrictMode checks for the calling thread, here the UI thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // Each creation replaces these shared lists and the cache with empty ones, dropping
            // earlier contents.
            AppUtils.selectedList = new ArrayList<>();
            AppUtils.recentList = new ArrayList<>();
            AppUtils.favoriteList = new ArrayList<>();
            AppUtils.templateList = new ArrayList<>();
            AppUtils.cache = new HashMap<>();
        } catch (Exception ignored) {
        }
        AppCompatTextView btnsave = findViewById(R.id.btnSave);
        btnsave.setOnClickListener(new StickerClickHandler (8, this));

        // DESKeySpec uses the first 8 bytes of the key. Fewer than 8 bytes throws
        // InvalidKeyException. On any caught exception, str keeps the content server's address
        // (the rootFolder setting), so encryptedPwd falls back to it.
        String str = AppUtils.rootFolder;
        try {
            String url_key = AppUtils.userName;
            byte[] secretKey = url_key.getBytes("UTF8");
            DESKeySpec keySpec = new DESKeySpec(secretKey);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(keySpec);
            // The stored text is Base64-decoded and then DES-decrypted with the provider's default
            // mode and padding.
            byte[] encrypted_str = Base64.decode(AppUtils.storedText,
                    Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] plainTextBytes = cipher.doFinal(encrypted_str);
            // Bytes become a String in the platform's default charset.
            str = new String(plainTextBytes);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        encryptedPwd = str;
        // The catalogue's addresses start with encryptedPwd, so its load starts once it is set.
        SponsoredLoadTask loadTask = new SponsoredLoadTask(this);
        loadTask.execute(new String[0]);

        Display display = getWindowManager().getDefaultDisplay();
        // The first centre is the middle of the whole display.
        centerX = display.getWidth() / 2.0f;
        centerY = display.getHeight() / 2.0f;
        imageView = findViewById(R.id.imageView);
        bgImage = findViewById(R.id.img_bck);
        imageView.setOnTouchListener(this);
        bgImage.setOnTouchListener(this);

        Drawable drawable = getResources().getDrawable(R.drawable.front);
        height = drawable.getIntrinsicHeight();
        width = drawable.getIntrinsicWidth();

        // Centres the scaled image on screen (on the photo once it is fitted, below). A 1000×800
        // drawable at 0.4 is 400×320, so it is offset by (centerX−200, centerY−160).
        float px = width * scale / 2.0f;
        float py = height * scale / 2.0f;

        matrix.postScale(scale, scale);
        matrix.postTranslate(centerX - px, centerY - py);

        imageView.setImageMatrix(matrix);
        bgImage.setImageMatrix(matrix);

        // Each detector's listener gets this activity; onTouch relies on them to update the
        // transform fields.
        scaleGestureDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener(this));
        rotationGestureDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener(this));
        Object companionRef = ShoveGestureDetector.Companion;
        shoveGestureDetector = new ShoveGestureDetector(getApplicationContext(), new MultiTouchListener(this));

        moveGestureDetector = new MoveGestureDetector(getApplicationContext(), new DragListener(this));

        Intent intent = getIntent();

        photo_Path = intent.getStringExtra("path");

        int bgWidth = intent.getIntExtra("Photo_Width", 480);
        int bgHeight = intent.getIntExtra("Photo_Height", 800);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The _130sdp dimension is taken off the display height, so a 2340 px display with that
        // dimension at 390 px leaves 1950 px of height to fit into.
        int navigationBarHeight = (int) this.getResources().getDimension(R.dimen._130sdp);

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels -navigationBarHeight;


        ImageView backgroundView = findViewById(R.id.img_background);
        RequestManager requestManager = com.bumptech.glide.Glide.getRetriever(TouchActivity.this).get(TouchActivity.this);
        Context glideContext = requestManager.context;
        com.bumptech.glide.Glide glide = requestManager.glide;
        // load the background photo as a bitmap
        RequestBuilder requestBuilder = new RequestBuilder(glide, requestManager, Bitmap.class, glideContext).apply(RequestManager.DECODE_TYPE_BITMAP);
        requestBuilder
                .load(Uri.fromFile(new File(photo_Path)))
                .into(backgroundView);

        // With no cut-out bitmap, the frame keeps its layout size and the layers stay centred on
        // the display.
        if ( Act_Firstscreen.cutPhotoBitmap != null ) {
            img_cutPhoto = findViewById(R.id.img_cutPhoto);

            // The cut-out is scaled to fit within the screen width and reduced height, and the
            // frame is sized to match exactly.
            Bitmap bmp = BitmapAndGridHelpers.scaleToFit(Act_Firstscreen.cutPhotoBitmap,screenWidth,screenHeight);
            Log.e("touchdebug", "if bgWidth " + bgWidth + "  bgHeight " + bgHeight );

            mainFrame = findViewById(R.id.main_frame);
            mainFrame.getLayoutParams().width = bmp.getWidth();
            mainFrame.getLayoutParams().height = bmp.getHeight();
            mainFrame.requestLayout();
            // The layers' coordinates are the frame's, so they start over the photo's centre.
            matrix.postTranslate(bmp.getWidth() / 2.0f - centerX, bmp.getHeight() / 2.0f - centerY);
            // onTouch rebuilds around these values, so they must match the translation just
            // applied.
            centerX = bmp.getWidth() / 2.0f;
            centerY = bmp.getHeight() / 2.0f;
            imageView.setImageMatrix(matrix);
            bgImage.setImageMatrix(matrix);

            img_cutPhoto.setImageBitmap(bmp);
        }

    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        rotationGestureDetector.onTouchEvent(event);
        shoveGestureDetector.onTouchEvent(event);
        moveGestureDetector.onTouchEvent(event);

        float scaledImageCenterX = (width * scale) / 2;
        float scaledImageCenterY = (height * scale) / 2;

        // The rebuild scales about the origin, rotates about the scaled centre, then moves that
        // centre to (centerX, centerY). At scale 0.5 a 1000×800 layer pivots at (250, 200) and
        // moves by (centerX−250, centerY−200).
        matrix.reset();
        matrix.postScale(scale, scale);

        matrix.postRotate(rotation, scaledImageCenterX, scaledImageCenterY);
        matrix.postTranslate(centerX - scaledImageCenterX, centerY - scaledImageCenterY);

        imageView.setImageMatrix(matrix);
        bgImage.setImageMatrix(matrix);

        return true;
    }

    // Running totals of group sizes, starting at 0.
    public static ArrayList buildOffsets(TouchActivity activity, ArrayList groups) {
        (activity.offsets = new ArrayList<>()).add(Integer.valueOf(0));

        // Sections with 3, 5 and 2 items give [0, 3, 8, 10], one more entry than there are
        // sections. Each call replaces the activity's earlier list.
        for (CatalogSection group : (ArrayList<CatalogSection>) groups) {
            ArrayList currentOffsets = activity.offsets;
            if (currentOffsets.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            int lastOffset = ((Number) currentOffsets.get(currentOffsets.size() - 1)).intValue();
            currentOffsets.add(Integer.valueOf(group.items.size() + lastOffset));
        }

        return activity.offsets;
    }

    /**
     * Null until buildOffsets first runs.
     */
    public ArrayList offsets;
}
