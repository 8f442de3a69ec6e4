/*
 * Serves as the screen that asks for image access before the app continues. onCreate shows a
 * progress dialog and an adaptive banner ad only when the network is available; otherwise it
 * collapses the banner area. It also attaches PermissionClickListener to the continue button and
 * the back button. checkPermissions asks only for missing permissions, with request code 101:
 * READ_MEDIA_IMAGES on API 33 and above, or both storage permissions on API 23 to 32.
 * onRequestPermissionsResult reads the live permission state again and either calls
 * openFirstScreen or shows the settings dialog. Below API 23 both methods treat access as granted.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import androidx.core.app.ActivityCompat;

import app.ads.tasks.AdStateListener;
import app.ads.tasks.PermissionClickListener;
import app.ads.tasks.PermissionSettingsListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.GlobalAppData;
import com.velsavel.glow.pic.photo.editor.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

@SuppressLint("SetJavaScriptEnabled")
public class Activity_permission extends Activity {

    public final String[] READ_MEDIA_IMAGES = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
    /**
     * Read by position: index 0 is write and index 1 is read.
     */
    public final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Static, and set only on the networked path of onCreate, so it stays null when offline.
     */
    public static ProgressDialog progressDialog = null;
    public AdView adView;
    public FrameLayout ad_view_container;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);// This will remove the Title Bar Of The Screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// This will make Activity To FullScreen

        setContentView(R.layout.activity_permission);
        // Unlike the lifecycle methods, ad setup rethrows any exception as a RuntimeException, so
        // a failure here ends the activity.
        try {

            if (GlobalAppData.isNetworkAvailable(this)) {
                progressDialog = ProgressDialog.show(this, "", "Please wait...", true);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);


                this.ad_view_container = findViewById(R.id.ad_view_container);
                this.adView = new AdView(this);
                this.adView.setAdUnitId(getString(R.string.ads_banners));
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                // Pixels are divided by density because the adaptive size call takes dp. For
                // example, 1080 px at density 2.75 gives 392 dp after truncation.
                float widthPixels = (float) outMetrics.widthPixels;
                float density = outMetrics.density;
                float containerWidth = (float) this.ad_view_container.getWidth();

                // fall back to the screen width while the container is not laid out yet
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) ((containerWidth == 0.0f ? widthPixels : containerWidth) / density));
                this.adView.setAdSize(adSize);

                AdRequest.Builder builder = new AdRequest.Builder(4);
                AdRequest request = new AdRequest(builder);
                this.adView.loadAd(request);

                this.ad_view_container.addView(this.adView);
                this.adView.setAdListener(new AdStateListener(2));
            } else {
                // Offline, the banner area is collapsed to zero height, and adView stays null for
                // the lifecycle methods.
                findViewById(R.id.rarel_banner).getLayoutParams().height = 0;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Attached after the try block, so both buttons work whether or not the ad was set up.
        findViewById(R.id.go_to_app).setOnClickListener(new PermissionClickListener(this, 0));
        findViewById(R.id.img_back).setOnClickListener(new PermissionClickListener(this, 1));

    }

    @Override
    public final void onDestroy() {

        try {
            if (this.adView != null) {
                this.adView.destroy();
            }
        } catch (Exception e) {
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
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Neither requestCode nor grantResults is read. Each call asks the system for the current
        // state, so the outcome depends only on the permissions actually held now.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int readImagePermission = ContextCompat.checkSelfPermission(this, READ_MEDIA_IMAGES[0]);
            if (readImagePermission == PackageManager.PERMISSION_GRANTED) {
                openFirstScreen();
            } else {
                showPermissionDialog();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both storage permissions must be granted; denying either one shows the dialog.
            int writeStorage = ContextCompat.checkSelfPermission(this, STORAGE_PERMISSIONS[0]);
            int readStorage = ContextCompat.checkSelfPermission(this, STORAGE_PERMISSIONS[1]);
            if (writeStorage == PackageManager.PERMISSION_GRANTED && readStorage == PackageManager.PERMISSION_GRANTED) {
                openFirstScreen();
            } else {
                showPermissionDialog();
            }
        } else {
            // Below API 23 permissions are granted at install time, so the app always continues.
            openFirstScreen();
        }
    }

    /**
     * Returns true when nothing is missing. Otherwise it asks only for the missing permissions and
     * returns false, and the answer arrives later in onRequestPermissionsResult.
     */
    public final boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            String[] permissions = READ_MEDIA_IMAGES;
            int readImagePermission = ContextCompat.checkSelfPermission(this, String.valueOf(permissions[0]));
            List<String> listPermissionsNeeded = new ArrayList<>();

            if (readImagePermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(permissions[0]);
            }

            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 101);
                return false;
            }

            return true;

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = STORAGE_PERMISSIONS;

            int writeStorage = ContextCompat.checkSelfPermission(this, permissions[0]);
            int readStorage = ContextCompat.checkSelfPermission(this, permissions[1]);

            List<String> listPermissionsNeeded = new ArrayList<>();
            if (writeStorage != PackageManager.PERMISSION_GRANTED)
                listPermissionsNeeded.add(permissions[0]);
            if (readStorage != PackageManager.PERMISSION_GRANTED)
                listPermissionsNeeded.add(permissions[1]);

            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 101);
                return false;
            }

            return true;
        } else {
            return true;
        }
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
    }

    public final void showPermissionDialog() {
        // A fullscreen dialog that ignores touches outside it. setCancelable is never called, so
        // the back key can still dismiss it. PermissionSettingsListener decides what btnLATER
        // (index 0) and btnDOES (index 1) do.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_permission);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        Button skip = dialog.findViewById(R.id.btnLATER);
        Button setting = dialog.findViewById(R.id.btnDOES);

        skip.setOnClickListener(new PermissionSettingsListener(this, dialog, 0));

        setting.setOnClickListener(new PermissionSettingsListener(this, dialog, 1));

        dialog.show();
    }

    public final void openFirstScreen() {
        Intent intent = new Intent(this, Act_Firstscreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // finish removes this screen, so back from the first screen does not return here.
        finish();
    }
}
