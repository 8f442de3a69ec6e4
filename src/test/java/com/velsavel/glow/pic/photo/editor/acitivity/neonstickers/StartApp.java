/*
 * Runs the app by hand rather than checking it: start opens the launcher intent, then loops on
 * follow and acts for the user at three waits, namely the consent form, the permission screen and
 * one back press on the first screen. The loop stops at the first pause that matches none of
 * these. follow runs the main looper one task at a time and calls save for every newly shown
 * dialog, while open builds every started in-app activity and saves it too. save prints a numbered
 * name and writes a PNG of the view. The fields screens and dialogs are shared by these methods:
 * screens numbers the output, and dialogs counts the shown dialogs already saved.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsavel.glow.pic.photo.editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.google.android.ump.ConsentFormView;

/**
 * The start command (run with -Dtest=StartApp, not in the normal test run): starts the manifest's
 * launcher activity, prints each screen the app opens in order and saves a PNG of each under
 * target/screens. Where the app waits for the user it acts as one. -Doffline=true: no internet;
 * -Dgranted=true: the photo permission is held from the start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    /**
     * The activity now on screen, replaced each time open builds another.
     */
    private ActivityController<? extends Activity> current;
    private int screens;
    /**
     * Index into ShadowDialog.getShownDialogs of the first dialog not yet saved.
     */
    private int dialogs;

    @Test
    public void start() throws Exception {
        // Old screenshots are deleted so a run's numbering starts again at 01 without leftovers.
        File dir = new File("target/screens");
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }
        // Boolean.getBoolean reads a JVM system property, so -Doffline=true passes false and an
        // absent property passes true.
        LaunchNet.online(!Boolean.getBoolean("offline"));
        if (Boolean.getBoolean("granted")) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        }
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Ensures the back press on the first screen happens once; reaching it again ends the run.
        boolean back = false;
        while (true) {
            follow();
            Activity activity = current.get();
            Dialog top = ShadowDialog.getLatestDialog();
            // A showing consent form is handled before the activity checks, whatever activity lies
            // under it.
            if (top != null && top.isShowing() && content(top) instanceof ConsentFormView) {
                System.out.println("   (user taps Consent)");
                ((ConsentFormView) content(top)).consentButton.performClick();
            } else if (activity instanceof Activity_permission) {
                System.out.println("   (user grants the photo permission, taps Go to app)");
                shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
                activity.findViewById(R.id.go_to_app).performClick();
            } else if (activity instanceof Act_Firstscreen && !back) {
                System.out.println("   (user presses back)");
                back = true;
                activity.onBackPressed();
            } else {
                return;
            }
        }
    }

    /** Runs the main thread's tasks one at a time, showing each new dialog and activity. */
    private void follow() throws Exception {
        // Each round saves new dialogs first, then opens any started activity, and only then runs
        // one task, so each screen is captured before the next task changes it.
        while (true) {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            while (dialogs < shown.size()) {
                Dialog dialog = shown.get(dialogs++);
                String text = firstText(dialog.getWindow().getDecorView());
                save(dialog.getClass().getSimpleName() + " \"" + text + "\"", dialog.findViewById(android.R.id.content), View.MeasureSpec.AT_MOST);
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                open(next);
            } else if (looper.isIdle()) {
                return;
            } else {
                looper.runOneTask();
            }
        }
    }

    private void open(Intent intent) throws Exception {
        // Intents with no component, or aimed at another package, are printed and not opened.
        if (intent.getComponent() == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) {
            System.out.println("-- outside the app: " + intent);
            return;
        }
        // The previous activity is torn down only if it is finishing itself; otherwise it is left
        // as it is.
        if (current != null && current.get().isFinishing()) {
            current.pause().stop().destroy();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The activity is resumed and saved before visible(), while its view may not be laid out
        // yet; save lays it out itself in that case.
        current = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume();
        save(type.getSimpleName(), current.get().findViewById(android.R.id.content), View.MeasureSpec.EXACTLY);
        current.visible();
    }

    /**
     * heightMode EXACTLY fills the screen height for activities, while AT_MOST lets a dialog take
     * only its content's height.
     */
    private void save(String name, View view, int heightMode) throws Exception {
        System.out.println(++screens + ". " + name);
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        // Only an unlaid view is measured, against the display: w360dp at hdpi is 540 px wide and
        // h640dp is 960 px high.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, heightMode));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Math.max keeps both sides at least 1, since createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Runs of non-word characters become underscores: screen 3 named Dialog "Ok now" is
        // written as 03_Dialog_Ok_now_.png.
        String file = String.format("target/screens/%02d_%s.png", screens, name.replaceAll("\\W+", "_"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static View content(Dialog dialog) {
        // The dialog's content frame is taken as a ViewGroup whose first child is the layout the
        // dialog set.
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String firstText(View view) {
        // Depth-first in child order: the first TextView with any text wins, and "" comes back
        // when there is none.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                return text;
            }
        }
        return "";
    }
}
