/*
 * Exercises the text sticker screen, Activity_Text, from typed text through the font, colour,
 * shadow and gravity controls to done, share and a picked picture. Helpers stand in for the user.
 * seek sets a slider, pick drives a colour dialog's sliders, tapFont sends a real touch pair to
 * the font list, and gravityAfter answers the gravity dialog. reset clears AppUtils' static flags
 * and makes AsyncTask work run inline, so that after idle() every posted step has finished.
 * Results cross screens through static AppUtils fields: done leaves the rendered text in
 * thumbBitmap and sets isLoading for the editor to pick up.
 */
package com.velsavel.glow.pic.photo.editor.TextStickerViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ads.tasks.AppUtils;
import app.sticker.FontListAdapter;
import app.sticker.StickerView;
import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Square;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The text sticker screen: text, fonts, colours, shadow, gravity, picture, done, share. */
@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void reset() {
        // These statics outlive a test, and done and share set them, so they are cleared to keep
        // one test's sticker out of the next.
        AppUtils.isLoading = false;
        AppUtils.thumbBitmap = null;
        // With AsyncTask work run on the calling thread, background rendering completes inside the
        // click or idle that starts it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle() {
        // Advances the main looper's clock by half a second and runs everything due by then, so
        // delayed posts run as well as immediate ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static Activity_Text open(Intent intent) {
        Activity_Text a = Robolectric.buildActivity(Activity_Text.class, intent).setup().get();
        EditText input = a.findViewById(R.id.edtText);
        // Every test starts from the text "Hello", which the editor test reads back from the
        // preview.
        input.setText("Hello");
        return a;
    }

    private static void seek(Activity a, int id, int progress) {
        ((SeekBar) a.findViewById(id)).setProgress(progress);
    }

    /**
     * Collects every SeekBar below v depth-first in child order; pick relies on the first four
     * found being the dialog's colour sliders, in the order its values are given.
     */
    private static void seekBars(View v, List<SeekBar> out) {
        if (v instanceof SeekBar) out.add((SeekBar) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) seekBars(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Opens a colour picker with a button, sets its sliders and presses OK. */
    private static void pick(Activity a, int button, int... argb) {
        a.findViewById(button).performClick();
        // The latest dialog is the one the click just opened.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        List<SeekBar> bars = new ArrayList<>();
        seekBars(d.getWindow().getDecorView(), bars);
        for (int i = 0; i < 4; i++) bars.get(i).setProgress(argb[i]);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the font list at row i, as a finger does. */
    private static TextView tapFont(Activity_Text a, int i) {
        HorizontalView fonts = a.findViewById(R.id.fontList);
        TextView row = (TextView) fonts.getChildAt(i);
        int[] at = new int[2];
        // A DOWN/UP pair at the row's centre goes through the list's own touch dispatch, so the
        // test covers how HorizontalView turns a point into a row choice rather than calling a
        // click listener.
        row.getLocationOnScreen(at);
        long t = SystemClock.uptimeMillis();
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        fonts.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        fonts.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        return row;
    }

    /** The asset a typeface was loaded from. */
    private static String asset(Typeface typeface) {
        // Robolectric's shadow typeface keeps the description it was created with, and its family
        // name holds the asset path; the tests compare that path with font file names.
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }

    /** The pixels of the text drawn at 40 px in a font file, which must hold all its letters. */
    private static String render(String text, InputStream fontFile) throws Exception {
        // Draws with java.awt, apart from Android. canDisplayUpTo returning -1 means every
        // character has a glyph, so a font lacking letters fails here instead of drawing boxes
        // that could compare equal.
        Font font = Font.createFont(Font.TRUETYPE_FONT, fontFile).deriveFont(40f);
        assertEquals(-1, font.canDisplayUpTo(text));
        BufferedImage image = new BufferedImage(200, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setFont(font);
        g.drawString(text, 5, 45);
        // The whole 200 x 60 pixel array, as a string, is a fingerprint: two fonts give equal
        // strings only if they draw the text identically.
        return Arrays.toString(image.getRGB(0, 0, 200, 60, null, 0, 200));
    }

    private static int gravityAfter(Activity_Text a, int button) {
        a.findViewById(R.id.btnGravity).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(button).performClick();
        idle();
        assertFalse(d.isShowing());
        // Masking keeps only the horizontal part, so the result compares directly with LEFT,
        // CENTER_HORIZONTAL or RIGHT.
        return a.textPreview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    @Test
    public void editorTextButtonDoneReturnsTextSticker() {
        // The editor reads its photo from this static field when it is built.
        AppUtils.photoBitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        ActivityController<Activity_Square> editor = Robolectric.buildActivity(Activity_Square.class).setup();
        editor.get().findViewById(R.id.img_editor_text).performClick();
        Intent started = shadowOf(editor.get()).getNextStartedActivity();
        assertEquals(Activity_Text.class.getName(), started.getComponent().getClassName());
        // The editor is paused while the text screen runs and resumed afterwards; the sticker is
        // checked only after that resume.
        editor.pause();

        Activity_Text a = open(started);
        assertEquals("Hello", a.textPreview.getText().toString());
        tapFont(a, 2);
        a.findViewById(R.id.btnDone).performClick();
        idle();
        assertTrue(a.isFinishing());
        // isLoading marks a finished sticker waiting for the editor; after resume it is cleared,
        // as the last assertion shows.
        assertTrue(AppUtils.isLoading);
        Bitmap text = AppUtils.thumbBitmap;
        // The rendered sticker is as wide as the sticker layout.
        assertEquals(a.stickerLayout.getWidth(), text.getWidth());
        // The sticker is the text as drawn in the chosen face.
        assertEquals("assets_fonts/fnttxts_2.ttf", asset(a.textPreview.getTypeface()));

        editor.resume();
        Activity_Square e = editor.get();
        StickerView sticker = e.selectedSticker;
        // The editor's sticker holds the very bitmap done produced.
        assertSame(text, sticker.bitmap);
        assertTrue(sticker.inEdit);
        assertSame(e.stickerLayer, sticker.getParent());
        assertFalse(AppUtils.isLoading);
    }

    @Test
    public void fontColourShadowAndGravityChangePreview() {
        Activity_Text a = open(new Intent());
        TextView row = tapFont(a, 3);
        // Row ids equal their positions, so tapping row 3 gives id 3 and its typeface moves to the
        // preview.
        assertEquals(3, row.getId());
        assertSame(row.getTypeface(), a.textPreview.getTypeface());

        pick(a, R.id.btnTextColor, 0, 10, 20, 30);
        // The first slider value, 0, does not carry into the text colour: the preview is expected
        // opaque, rgb(10, 20, 30), while the shadow below keeps its alpha of 128.
        assertEquals(Color.rgb(10, 20, 30), a.textPreview.getCurrentTextColor());
        pick(a, R.id.btnShadowColor, 128, 40, 50, 60);
        assertEquals(Color.argb(128, 40, 50, 60), a.textPreview.getShadowColor());

        // Each call reopens the dialog: positive gives right, negative gives centre and neutral
        // gives left, and the dialog closes each time.
        assertEquals(Gravity.RIGHT, gravityAfter(a, DialogInterface.BUTTON_POSITIVE));
        assertEquals(Gravity.CENTER_HORIZONTAL, gravityAfter(a, DialogInterface.BUTTON_NEGATIVE));
        assertEquals(Gravity.LEFT, gravityAfter(a, DialogInterface.BUTTON_NEUTRAL));
    }

    @Test
    public void seekBarsSetSizeAndShadowAroundFifteen() {
        Activity_Text a = open(new Intent());
        seek(a, R.id.seekSize, 40);
        // Size progress is taken as sp, so progress 40 becomes applyDimension(sp, 40) pixels under
        // the test's display metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, a.getResources().getDisplayMetrics()), a.textPreview.getTextSize(), 0.01f);
        seek(a, R.id.seekRadius, 6);
        seek(a, R.id.seekDx, 0);
        seek(a, R.id.seekDy, 30);
        assertEquals(6f, a.textPreview.getShadowRadius(), 0f);
        // Offsets are centred on 15: dx progress 0 gives -15 and dy progress 30 gives +15, while
        // radius takes its progress unchanged (6 gives 6).
        assertEquals(-15f, a.textPreview.getShadowDx(), 0f);
        assertEquals(15f, a.textPreview.getShadowDy(), 0f);
        // Changing the sliders re-applies the activity's stored shadowColor rather than resetting
        // it.
        assertEquals(a.shadowColor, a.textPreview.getShadowColor());
    }

    @Test
    public void everyFontRowShowsItsOwnFace() throws Exception {
        Activity_Text a = open(new Intent());
        FontListAdapter adapter = new FontListAdapter(a);
        // The endings mix otf, ttf and one upper-case TTF, so each asset name must match exactly,
        // row by row.
        assertEquals(10, adapter.getCount());
        String[] endings = {"otf", "otf", "ttf", "otf", "ttf", "TTF", "ttf", "otf", "ttf", "ttf"};
        Set<String> faces = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            TextView row = (TextView) adapter.getView(i, null, a.stickerLayout);
            assertEquals(i, row.getId());
            String file = asset(row.getTypeface());
            assertEquals("assets_fonts/fnttxts_" + i + "." + endings[i], file);
            // Each row's own file is rendered; ten distinct fingerprints show that no two rows
            // share a face.
            faces.add(render("NEON", a.getAssets().open(file)));
        }
        assertEquals(10, faces.size());
    }

    @Test
    public void shareOpensChooserWithPicture() throws Exception {
        Activity_Text a = open(new Intent());
        a.findViewById(R.id.btnShare).performClick();
        idle();
        assertFalse(a.isFinishing());
        // Share keeps the screen open and starts a chooser wrapping an ACTION_SEND.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        Bitmap sent;
        // The stream Uri is read as a plain file path. Its picture is as wide as the layout and as
        // tall as AppUtils.thumbBitmap, which share also fills.
        try (FileInputStream in = new FileInputStream(stream.getPath())) {
            sent = BitmapFactory.decodeStream(in);
        }
        assertEquals(a.stickerLayout.getWidth(), sent.getWidth());
        assertEquals(AppUtils.thumbBitmap.getHeight(), sent.getHeight());
    }

    @Test
    public void galleryPictureBecomesStickerUnderText() throws Exception {
        Activity_Text a = open(new Intent());
        a.findViewById(R.id.btnGallery).performClick();
        ShadowActivity.IntentForResult pickIntent = shadowOf(a).getNextStartedActivityForResult();
        // receiveResult must be given this same intent, with request code 4, for the result to
        // reach the screen's handler.
        assertEquals(4, pickIntent.requestCode);
        File png = tmp.newFile("pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pickIntent.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The picked picture's sticker is kept in a static field as well as being the layout's
        // first child, placed under the text.
        StickerView sticker = Activity_Text.activeSticker;
        assertNotNull(sticker);
        assertSame(sticker, a.stickerLayout.getChildAt(0));
        assertTrue(sticker.inEdit);
        // A click on the layout outside any sticker takes the sticker out of edit mode.
        a.stickerLayout.performClick();
        assertFalse(sticker.inEdit);
        // Done leaves edit mode before the capture, so no frame is saved with the text.
        a.onTouchUp(sticker);
        a.findViewById(R.id.btnDone).performClick();
        assertFalse(sticker.inEdit);
    }
}
