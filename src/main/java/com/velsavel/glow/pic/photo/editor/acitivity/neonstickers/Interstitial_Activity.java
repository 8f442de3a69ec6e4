package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import app.ads.tasks.AppPreferences;

import app.ads.tasks.InterstitialClickListener;
import app.ads.tasks.LoopPreparedListener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.velsavel.glow.pic.photo.editor.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class Interstitial_Activity extends Activity {

    // Interstitial video
    public static File file;
    public static File iconfile;
    /**
     * Static, so openAppStore can read it. The entries keep the order of the lines in data.txt.
     */
    public static ArrayList<String> data;
    public static File path;
    public String icoUrl;
    public FrameLayout videoParentLayout;
    public VideoView videoView;
    public RelativeLayout videoLayout;
    public TextView appname, discription;
    public AppCompatImageView close_imageview, video_thumbnil_imageview,icoview;
    public SharedPreferences homeAdPrefs;
    public StringBuilder pathBuilder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// This will remove the Title Bar Of The Screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// This will make Activity To FullScreen

        setContentView(R.layout.homeads_activity);

        data = new ArrayList<>();
        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        homeAdPrefs = getSharedPreferences("HomeAd", Context.MODE_PRIVATE);
        // The default is true, so the first launch plays ads1 and stores false, the next plays
        // ads2 and stores true, and the cycle repeats.
        Boolean playFirstVideo = homeAdPrefs.getBoolean("VideoChange", true);
        // alternate between the two ad videos on each launch
        if (playFirstVideo) {
            SharedPreferences.Editor editor = homeAdPrefs.edit();
            editor.putBoolean("VideoChange", false);
            // commit writes synchronously, so the flipped flag is saved before this launch goes
            // on.
            editor.commit();

            pathBuilder = new StringBuilder();
            pathBuilder.append("/").append(".VideoAD").append("/").append("DigiVideo_ads1.mp4");
        } else {
            SharedPreferences.Editor editor = homeAdPrefs.edit();
            editor.putBoolean("VideoChange", true);
            editor.commit();

            pathBuilder = new StringBuilder();
            pathBuilder.append("/").append(".VideoAD").append("/").append("DigiVideo_ads2.mp4");
        }

        // With a File parent, a child that starts with "/" is resolved under the parent, giving
        // Downloads/.VideoAD/DigiVideo_ads1.mp4 or the ads2 file.
        file = new File(path, pathBuilder.toString());
        iconfile = new File(path, "/" + ".VideoAD" + "/" + "icon.webp");

        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        data = new ArrayList<>();
        String adFolder = path + "/" + ".VideoAD";
        File dataFile = new File(adFolder, "data.txt");

        try {
            // A missing data.txt leaves data empty, and an IOException while reading is ignored
            // and keeps whatever lines were read.
            if (dataFile.isFile()) {
                String line;
                BufferedReader reader = new BufferedReader(new FileReader(dataFile));

                while ((line = reader.readLine()) != null) {
                    data.add(line);
                }
                reader.close();
            }
        } catch (IOException e) {
        }
        String url = file.getAbsolutePath();
        icoUrl = iconfile.getAbsolutePath();


        videoParentLayout = findViewById(R.id.frameLayout2);
        videoView = findViewById(R.id.video_view);
        appname = findViewById(R.id.text_appname);
        discription = findViewById(R.id.text_short_discription);
        icoview = findViewById(R.id.image_icon);
        close_imageview = findViewById(R.id.image_close);
        video_thumbnil_imageview = findViewById(R.id.image_download);
        videoLayout = findViewById(R.id.rel_clik);

        Glide.with(getApplicationContext()).load(icoUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop().into(icoview);
        String videoPath = file.getAbsolutePath();

        if (videoView != null) {
            videoView.setOnPreparedListener(null);
        }

        videoParentLayout.setBackgroundColor(Color.BLACK);
        videoView.setVisibility(View.VISIBLE);

        videoParentLayout.setBackgroundColor(Color.BLACK);
        videoView.setVideoPath(videoPath);
        videoView.setOnPreparedListener(new LoopPreparedListener());

        close_imageview.setOnClickListener(new InterstitialClickListener(this, 0));
        videoLayout.setOnClickListener(new InterstitialClickListener(this, 1));
        this.video_thumbnil_imageview.setOnClickListener(new InterstitialClickListener(this, 2));

        // If data.txt has fewer than three lines, get throws. The catch then leaves the texts as
        // set in the layout and writes no "AD" entry, and with only two lines the app name is
        // still set.
        try {
            appname.setText(data.get(1));
            discription.setText(data.get(2));
            AppPreferences.load(this);
            String packageName = data.get(0).toString();
            SharedPreferences.Editor editor = AppPreferences.preferences.edit();
            editor.putString("AD", packageName);
            editor.commit();
        } catch (Exception ignored) {
        }

    }

    /**
     * Tries the store app's market scheme first and falls back to the Google Play web listing when
     * no app handles it. If data is empty, get throws and the outer catch makes the call do
     * nothing.
     */
    public static void openAppStore(Interstitial_Activity activity) {

        try {
            String packageName = data.get(0);
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        } catch (Exception ignored) {
        }
    }


}
