/*
 * Shows a saved image passed in the launching intent's data and builds a list of apps that can
 * receive it through a send intent, with one entry per app package. onCreate turns the file into a
 * media-store content URI with getMediaUri, queries the matching activities, and keeps the first
 * entry for each package in shareActivities. When a network is available, it shows a blocking
 * progress dialog and starts a native ad load through loadNativeAd. onDestroy releases any native
 * ad held in nativeAd. Each of the four option rows gets a ShareActionListener that receives this
 * activity and a distinct integer code.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import app.ads.tasks.AdStateListener;
import app.ads.tasks.NativeAdHandler;
import app.ads.tasks.PlaceholderCallback;
import app.ads.tasks.ShareActionListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.OnNativeAdLoadedListenerWrapper;
import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.GlobalAppData;
import com.velsavel.glow.pic.photo.editor.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.internal.ads.VideoOptionsParcel;

import com.google.android.gms.ads.VideoOptions;

import com.google.android.gms.internal.ads.AdLogger;

public class Activity_Share extends Activity {
    /**
     * Static, so it can be reached without a reference to this activity; onCreate creates it only
     * on the network path, so otherwise it stays null or still holds a dialog from an earlier
     * instance.
     */
    public static ProgressDialog progressDialog;
    public String imagePath;

    public NativeAd nativeAd;
    public List shareActivities;
    public ArrayList uniqueShareInfos;
    public ArrayList seenPackageNames;
    /**
     * Maps a file to a MediaStore images URI. If a row's _data column equals the absolute path, it
     * returns the external content URI with that row's _id appended, so id 42 gives
     * .../images/media/42. Otherwise it inserts a new row for the path when the file exists, or
     * returns null when it does not.
     */
    public static Uri getMediaUri(Context context, File file) {
        String absolutePath = file.getAbsolutePath();
        String[] selectionArgs = {absolutePath};
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = contentResolver.query(uri, new String[]{"_id"}, "_data=? ", selectionArgs, null);
        // query may return null, and moveToFirst is false for an empty result. Both cases fall
        // through to the existence check, after the cursor is closed.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            cursor.close();
            return Uri.withAppendedPath(uri, "" + id);
        }
        if (cursor != null) {
            cursor.close();
        }
        if (!file.exists()) {
            return null;
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", absolutePath);
            return context.getContentResolver().insert(uri, contentValues);
        }
    }

    public AlertDialog.Builder alertBuilder;
    public LinearLayout creationLayout;
    public LinearLayout rateMeLayout;
    public LinearLayout moreAppsLayout;
    public LinearLayout tutorialsLayout;

    /**
     * Builds an AdLoader for the unit id in R.string.ads_native and registers NativeAdHandler to
     * receive the loaded ad. It sets video options that start muted, with no custom controls and
     * no click-to-expand, attaches AdStateListener and starts one request. Listener and option
     * setup go through the builder's delegate and may throw RemoteException; each failure is
     * logged and the load goes ahead anyway.
     */
    public final void loadNativeAd() {
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, getResources().getString(R.string.ads_native));
        NativeAdHandler nativeAdHandler = new NativeAdHandler(this);
        try {
            adLoaderBuilder.delegate.setOnNativeAdLoadedListener(new OnNativeAdLoadedListenerWrapper(1, nativeAdHandler));
        } catch (RemoteException e) {
            AdLogger.logError(e, "Failed to add google native ad listener");
        }

        VideoOptions.Builder builder = new VideoOptions.Builder();
        builder.startMuted = true;
        builder.customControlsRequested = false;
        builder.clickToExpandRequested = false;
        try {
            adLoaderBuilder.delegate.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsParcel(builder), false, 0, 0, false, 1 - 1));
        } catch (RemoteException e) {
            AdLogger.logError(e, "Failed to specify native ad options");
        }

        adLoaderBuilder.withAdListener(new AdStateListener(0));
        AdLoader adLoader = adLoaderBuilder.build();
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder(4);
        adLoader.loadAd(new AdRequest(adRequestBuilder));
    }

    @Override
    public final void onBackPressed() {
        // When selectionLimit is 1, it is reset to 0 and the first screen is started before this
        // activity finishes; any other value just finishes, returning to whatever lies below in
        // the back stack.
        if (GlobalAppData.selectionLimit == 1) {
            GlobalAppData.selectionLimit = 0;
            startActivity(new Intent().setClass(this, Act_Firstscreen.class));
            finish();
            return;
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.cut_share1);

        Intent intent = getIntent();

        AppCompatImageView imageView = findViewById(R.id.imgShare);

        // Expects the intent to carry a data URI whose path is a file path; an intent without data
        // fails here.
        File file = new File(intent.getData().getPath());
        imagePath = file.getAbsolutePath();
        Glide.getRetriever(this).get(this).load(imagePath).into(imageView);

        // The lookup uses the application context, and its result may be null when the file is
        // neither indexed nor present; that value still goes into the share intent as the stream
        // extra.
        final Uri uri = getMediaUri(getApplicationContext(), new File(imagePath));
        PackageManager packageManager = getPackageManager();
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("image/*");
        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        shareActivities = packageManager.queryIntentActivities(shareIntent, 0);

        seenPackageNames = new ArrayList<>();
        uniqueShareInfos = new ArrayList<>();
        // Keeps only the first resolver seen for each package, in query order: resolvers A/x, A/y,
        // B/z become A/x, B/z.
        for (int i = 0; i < shareActivities.size(); i++) {
            ResolveInfo resolveInfo = (ResolveInfo) shareActivities.get(i);
            if (!seenPackageNames.contains(resolveInfo.activityInfo.packageName)) {
                seenPackageNames.add(resolveInfo.activityInfo.packageName);
                uniqueShareInfos.add(resolveInfo);
            }
        }
        // Refills the queried list in place with the unique entries, then empties the scratch
        // lists and sets them to null.
        shareActivities.clear();
        shareActivities.addAll(uniqueShareInfos);
        seenPackageNames.clear();
        uniqueShareInfos.clear();
        seenPackageNames = null;
        uniqueShareInfos = null;

        creationLayout = findViewById(R.id.linCreation);
        rateMeLayout = findViewById(R.id.linRateMe);
        moreAppsLayout = findViewById(R.id.linMoreApps);
        tutorialsLayout = findViewById(R.id.linTutorials);

        try {
            RelativeLayout adContainer = findViewById(R.id.relAds);
            // With a network, a non-cancelable progress dialog is shown before the ad load starts;
            // without one, the ad container's layout height is set to zero so it takes no space.
            // Any exception in this block is rethrown as a RuntimeException.
            if (GlobalAppData.isNetworkAvailable(getApplicationContext())) {
                MobileAds.initialize(this, new PlaceholderCallback());
                progressDialog = ProgressDialog.show(this, "", "Please wait...", true);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                loadNativeAd();
            } else {
                ViewGroup.LayoutParams params = adContainer.getLayoutParams();
                params.height = 0;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        creationLayout.setOnClickListener(new ShareActionListener(this, 3));
        tutorialsLayout.setOnClickListener(new ShareActionListener(this, 0));
        moreAppsLayout.setOnClickListener(new ShareActionListener(this, 1));
        rateMeLayout.setOnClickListener(new ShareActionListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Destroys the native ad only if one was stored; any exception is rethrown as a
            // RuntimeException.
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
