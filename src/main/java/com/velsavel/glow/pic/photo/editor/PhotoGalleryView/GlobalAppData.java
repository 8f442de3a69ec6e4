/*
 * Application subclass that holds the gallery state other screens read through the static
 * instance. loadImages reads every MediaStore image, newest first, skips GIFs, and groups the rest
 * by bucket id into albumsByBucket, with bucketIds keeping each bucket's first-seen order.
 * selectedImages is the one shared selection list, and selectedBucketId names the album currently
 * shown. onCreate stores the first-launch time, points instance at the running application and
 * installs an empty VM policy. isNetworkAvailable is a standalone static check.
 */
package com.velsavel.glow.pic.photo.editor.PhotoGalleryView;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.gallery.ImageData;

public class GlobalAppData extends Application {
    /**
     * This starts as an object built when the class loads, not by the framework. onCreate replaces
     * it, so code that reads it earlier gets that unattached object.
     */
    public static GlobalAppData instance = new GlobalAppData();
    public static int selectionLimit;
    /**
     * Maps a bucket id to an ArrayList of ImageData in date-descending order. loadImages rebuilds
     * it, and PhotoSelectionActivity sets it to null before each reload.
     */
    public HashMap albumsByBucket;
    /**
     * Bucket ids in the order their first non-GIF image appears, with no duplicates.
     */
    public ArrayList bucketIds;
    public int maxVisible = Integer.MAX_VALUE;
    public String selectedBucketId = "";
    /**
     * The reference is final, so holders of this list see every change; it is cleared and
     * refilled, never replaced.
     */
    public final ArrayList selectedImages = new ArrayList();

    /**
     * Returns false when there is no active network. On API 23+ it also requires
     * NET_CAPABILITY_VALIDATED. Older versions only check that the network is connected or
     * connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Both collections are rebuilt from scratch on each call, so buckets that no longer hold
     * images disappear. Images are appended as rows arrive, so each album list keeps the
     * newest-first order of the query.
     */
    public final void loadImages() {
        this.bucketIds = new ArrayList();
        this.albumsByBucket = new HashMap();
        String[] projection = {"_data", "_id", "bucket_display_name", "bucket_id", "orientation", "width", "height"};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "datetaken DESC");
        // With no rows, both collections stay empty and selectedBucketId keeps its earlier value.
        if (cursor.moveToFirst()) {
            int bucketNameColumn = cursor.getColumnIndex("bucket_display_name");
            int bucketIdColumn = cursor.getColumnIndex("bucket_id");
            int idColumn = cursor.getColumnIndex("_id");
            int orientationColumn = cursor.getColumnIndex("orientation");
            int widthColumn = cursor.getColumnIndex("width");
            int heightColumn = cursor.getColumnIndex("height");
            // This is read from the first row before the GIF check. If the newest image is a GIF
            // in a GIF-only bucket, the chosen bucket gets no entry in albumsByBucket.
            this.selectedBucketId = cursor.getString(bucketIdColumn);
            do {
                ImageData imageData = new ImageData();
                imageData.imagePath = cursor.getString(cursor.getColumnIndex("_data"));
                // GIF images are skipped, whatever the case of their extension
                if (!imageData.imagePath.toLowerCase(Locale.ROOT).endsWith(".gif")) {
                    String bucketName = cursor.getString(bucketNameColumn);
                    String bucketId = cursor.getString(bucketIdColumn);
                    // This keeps one entry per bucket: rows from buckets A, B, A give [A, B].
                    if (!this.bucketIds.contains(bucketId)) {
                        this.bucketIds.add(bucketId);
                    }
                    // The put below stores a newly created list; for an existing list it stores
                    // the same reference again.
                    ArrayList images = (ArrayList) this.albumsByBucket.get(bucketId);
                    if (images == null) {
                        images = new ArrayList();
                    }
                    imageData.folderName = bucketName;
                    Long.valueOf(cursor.getLong(idColumn)).longValue();
                    Integer.valueOf(cursor.getInt(orientationColumn)).intValue();
                    imageData.width = Integer.valueOf(cursor.getInt(widthColumn));
                    imageData.height = Integer.valueOf(cursor.getInt(heightColumn));
                    images.add(imageData);
                    this.albumsByBucket.put(bucketId, images);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The time is written only when absent, so it stays the epoch-millisecond time of the
        // first launch.
        if (!defaultSharedPreferences.contains("FIRST_LAUNCH")) {
            defaultSharedPreferences.edit().putLong("FIRST_LAUNCH", new Date().getTime()).apply();
        }
        getApplicationContext();
        // From here on, the static instance is the running application that the activity and
        // adapters read.
        instance = this;
        // A builder with nothing enabled produces a policy with no detections or penalties,
        // replacing any earlier VM policy.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }
}
