/*
 * Shows saved pictures in a grid backed by CreationAdapter, whose public paths list this activity
 * rebuilds on every resume. onCreate wires the back button and the adapter once. onResume scans
 * the pictures folder for .jpg names and notifies the adapter. Back stores an ActionTask as the
 * interstitial gate's pending step and then asks the gate to run.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.GridView;

import app.ads.tasks.ActionTask;
import app.ads.tasks.CreationAdapter;
import app.ads.tasks.MenuClickListener;
import com.velsavel.glow.pic.photo.editor.R;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/**
 * My creations: the saved pictures in a grid; a tap opens one in Activity_Share, back goes home.
 */
public class Activity_Creation extends Activity {
    public CreationAdapter adapter;

    /** Base address of the content server, from the rootFolder setting. */
    public static String getStoragePath(String root) {
        return root;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_creation);
        findViewById(R.id.imgCreationBack).setOnClickListener(new MenuClickListener(2, this));
        // The adapter is created empty here and filled in onResume, which always follows onCreate,
        // so the first frame already has the scanned list.
        adapter = new CreationAdapter(this, this);
        ((GridView) findViewById(R.id.gridCreation)).setAdapter(adapter);
    }

    /** Lists the pictures again each time, so one deleted on the share screen is gone. */
    @Override
    public void onResume() {
        super.onResume();
        adapter.paths.clear();
        // The folder Activity_Square.getSavedFilePath writes into, newest picture first.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + getString(R.string.address_file) + "0.jpg").getParentFile();
        String[] names = folder.list((dir, name) -> name.endsWith(".jpg"));
        // list returns null when the folder is missing or unreadable, so having no folder gives an
        // empty grid rather than a crash.
        if (names != null) {
            // Reverse name order: b.jpg comes before a.jpg.
            Arrays.sort(names, Collections.reverseOrder());
            for (String name : names) {
                adapter.paths.add(new File(folder, name).getAbsolutePath());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // The pending step has to be set before runAfterInterstitial runs; super.onBackPressed is
        // not called, so the screen closes only through that step.
        app.ads.tasks.InterstitialGate.pendingAction = new ActionTask(1, this);
        app.ads.tasks.InterstitialGate.runAfterInterstitial(this);
    }
}
