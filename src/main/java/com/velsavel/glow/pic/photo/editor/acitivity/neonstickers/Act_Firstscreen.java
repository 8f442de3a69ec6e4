/*
 * Home activity with a window without a title bar. The start and creations buttons go through
 * onClick to MainActivity and Activity_Creation, while the sponsored button gets its own
 * MenuClickListener with code 0. Back does not close the screen directly; it shows a dialog whose
 * three buttons each get an ExitDialogListener that differs only by code. The static
 * cutPhotoBitmap and imageUri are shared with other screens and outlive this instance.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.velsavel.glow.pic.photo.editor.R;

import app.ads.tasks.ExitDialogListener;
import app.ads.tasks.MenuClickListener;

/**
 * Home screen: starts the cut-out flow, opens my creations and the sponsored apps; back asks
 * whether to exit, stay or share the app.
 */
public class Act_Firstscreen extends Activity implements View.OnClickListener {
    /** The cut-out (segmentation foreground) the neon screen lays over the photo. */
    public static Bitmap cutPhotoBitmap;
    /** The picked photo's address. */
    public static Uri imageUri;

    public Dialog progressDialog;
    /** The picked photo's path and bitmap, passed on to the neon screen by ActionTask 0. */
    public String imagePath;
    public Bitmap selectedPhoto;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView; the platform rejects the
        // request once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_firstscreen);
        findViewById(R.id.btn_start).setOnClickListener(this);
        findViewById(R.id.btn_creation).setOnClickListener(this);
        findViewById(R.id.btn_sponsored).setOnClickListener(new MenuClickListener(0, this));
    }

    /**
     * The start button opens the cut-out flow, the creations button the saved pictures.
     */
    @Override
    public final void onClick(View view) {
        // Any other view given this listener matches neither id and does nothing.
        if (view.getId() == R.id.btn_start) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (view.getId() == R.id.btn_creation) {
            startActivity(new Intent(this, Activity_Creation.class));
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the activity ends only if one of the dialog's
        // listeners ends it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.exit_title);
        builder.setMessage(R.string.exit_message);
        // The three listeners differ only by the code 0, 1 or 2, which picks their action; each
        // also gets this activity.
        builder.setPositiveButton(R.string.exit_yes, new ExitDialogListener(this, 0));
        builder.setNegativeButton(R.string.exit_no, new ExitDialogListener(this, 1));
        builder.setNeutralButton(R.string.exit_share, new ExitDialogListener(this, 2));
        builder.show();
    }
}
