/*
 * Drives the editor's save and the share screen under Robolectric. setUp routes MediaStore's
 * authority to MediaStoreFake and gives the active network validated internet before each test.
 * Tests build Activity_Square or Activity_Share, click their views, and use waitFor to run the
 * main looper until background work posts its result. creation writes a small JPEG where the
 * editor saves, and share opens the share screen on that path, so most tests can start from a
 * saved picture without going through the editor. Static fields such as AppUtils.photoBitmap,
 * Activity_Share.progressDialog and MediaStoreFake's lists are shared across activities and are
 * set by the tests that read them.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.tasks.AppUtils;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.velsavel.glow.pic.photo.editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** The editor's save, the share screen, its actions and the rate dialog. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * The application context of this Robolectric run, used for strings, the cache folder and the
     * package manager.
     */
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Every content resolver call for MediaStore.AUTHORITY in these tests reaches
        // MediaStoreFake, so the share intent's stream URI and getMediaUri are built from its
        // rows.
        Robolectric.setupContentProvider(MediaStoreFake.class, MediaStore.AUTHORITY);
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        // The active network gets INTERNET and VALIDATED, so any code that asks
        // ConnectivityManager for the active network's capabilities sees a working connection.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Polls up to 500 rounds, idling the main looper and then sleeping 10 ms each round, about 5 s
     * at most, so work from other threads can post its results.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so a timeout fails the test instead
        // of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    /** A picture in the creations folder, where the editor saves. */
    static File creation(Context context, String name, int color) throws Exception {
        // The address_file string is joined to the pictures folder with no separator, so it
        // supplies any slash itself; name "share" ends the path in "share.jpg".
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + context.getString(R.string.address_file) + name + ".jpg");
        // The folder may not exist in a fresh sandbox, and FileOutputStream would fail without it.
        file.getParentFile().mkdirs();
        // A 40 by 30 picture of one colour, written as a JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * The absolute path becomes the intent data with no scheme, the same form the editor's save
     * passes, which the first test checks through getData().getPath().
     */
    static Activity_Share share(File file) {
        return Robolectric.buildActivity(Activity_Share.class, new Intent().setData(Uri.parse(file.getAbsolutePath()))).setup().get();
    }

    @Test
    public void editorSaveWritesCroppedJpegAndShareShowsItThenBackCloses() throws Exception {
        // The editor reads its photo from the static AppUtils.photoBitmap, so it must be set
        // before the activity is built; here it is 120 by 80 and blue.
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        AppUtils.photoBitmap = photo;
        Activity_Square editor = Robolectric.buildActivity(Activity_Square.class).setup().get();
        // A 20 by 20 red PNG in the cache folder is the source that addStickerFromPath loads.
        File sticker = new File(context.getCacheDir(), "sticker.png");
        Bitmap red = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(sticker)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The test assigns loadingDialog itself, so adding the sticker runs with a dialog built on
        // the editor.
        editor.loadingDialog = new Dialog(editor);
        editor.addStickerFromPath(sticker.getAbsolutePath());
        // Tasks that adding the sticker posts must run before Save reads the picture.
        shadowOf(Looper.getMainLooper()).idle();

        // Save asks for confirmation in an alert, and only its positive button starts writing the
        // file.
        editor.findViewById(R.id.btnSave).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null
                && Activity_Share.class.getName().equals(shadowOf(editor).peekNextStartedActivity().getComponent().getClassName()));
        Intent open = shadowOf(editor).getNextStartedActivity();
        File saved = new File(editor.filePath);
        assertEquals(saved.getAbsolutePath(), open.getData().getPath());
        // The written file should have the size of cutBitmap after cropTransparent; only width and
        // height are compared, since JPEG changes pixel values.
        Bitmap expected = Activity_Square.cropTransparent(editor.cutBitmap);
        Bitmap written = BitmapFactory.decodeFile(saved.getAbsolutePath());
        assertEquals(expected.getWidth(), written.getWidth());
        assertEquals(expected.getHeight(), written.getHeight());

        // The share screen is built from the very intent the editor started.
        Activity_Share screen = Robolectric.buildActivity(Activity_Share.class, open).setup().get();
        // The wait ends once the ad placeholder holds exactly one child, which must be a
        // NativeAdView.
        waitFor(() -> ((FrameLayout) screen.findViewById(R.id.fl_adplaceholder)).getChildCount() == 1);
        assertTrue(((FrameLayout) screen.findViewById(R.id.fl_adplaceholder)).getChildAt(0) instanceof NativeAdView);
        assertFalse(Activity_Share.progressDialog.isShowing());
        assertNotNull(((ImageView) screen.findViewById(R.id.imgShare)).getDrawable());

        // Back starts nothing else and only finishes the screen.
        screen.onBackPressed();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void saveThatCannotBeWrittenAsksToTryAgain() throws Exception {
        AppUtils.photoBitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        Activity_Square editor = Robolectric.buildActivity(Activity_Square.class).setup().get();
        // A file stands where the creations folder should be.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + context.getString(R.string.address_file));
        // With a plain file where the creations folder belongs, the folder cannot be made and the
        // save has to take its failure path.
        folder.getParentFile().mkdirs();
        // createNewFile returns false when the path already exists, so the assertion proves the
        // blocking file was made here.
        assertTrue(folder.createNewFile());
        editor.findViewById(R.id.btnSave).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Please try again...".equals(ShadowToast.getTextOfLatestToast()));
        // Idling once more lets any remaining posted work run before checking that filePath stays
        // null and no share screen was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(editor.filePath);
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void shareDeleteAndMoreApps() throws Exception {
        // Each app that can take the picture is listed once.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*");
        for (String[] app : new String[][] {{"one.app", "A"}, {"one.app", "B"}, {"two.app", "C"}}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = app[0];
            info.activityInfo.name = app[1];
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(send, info);
        }
        File file = creation(context, "share", Color.GREEN);
        Activity_Share screen = share(file);
        List<String> apps = new ArrayList<>();
        // shareActivities holds plain Objects, so each entry is cast back to ResolveInfo.
        for (Object info : screen.shareActivities) {
            apps.add(((ResolveInfo) info).activityInfo.packageName);
        }
        assertEquals(Arrays.asList("one.app", "two.app"), apps);

        // linCreation starts a chooser wrapping ACTION_SEND whose stream is the picture's media
        // content URI, which the test expects to end in 9.
        screen.findViewById(R.id.linCreation).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "9"), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // linMoreApps opens AppUtils.marketUrl as the intent data.
        screen.findViewById(R.id.linMoreApps).performClick();
        assertEquals(AppUtils.marketUrl, shadowOf(screen).getNextStartedActivity().getData().toString());

        // linTutorials asks before deleting: the negative button keeps the file and the screen.
        screen.findViewById(R.id.linTutorials).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(file.exists());
        assertFalse(screen.isFinishing());
        // A second ask, now confirmed; idling lets posted work run, after which the file is gone,
        // a toast confirms and the screen finishes.
        screen.findViewById(R.id.linTutorials).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rateFiveStarsOpensStoreTwoStarsThanksWithFeedback() throws Exception {
        Activity_Share screen = share(creation(context, "rate", Color.YELLOW));
        screen.findViewById(R.id.linRateMe).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        // Submit stays disabled until a star is chosen.
        assertFalse(rate.findViewById(R.id.rateSubmit).isEnabled());
        // Five stars keep the feedback field hidden, and submit opens the store page of the app's
        // own package and dismisses the dialog.
        rate.findViewById(R.id.rateStar5).performClick();
        assertEquals(View.GONE, rate.findViewById(R.id.rateFeedback).getVisibility());
        rate.findViewById(R.id.rateSubmit).performClick();
        assertEquals("market://details?id=" + screen.getPackageName(), shadowOf(screen).getNextStartedActivity().getData().toString());
        assertFalse(rate.isShowing());

        screen.findViewById(R.id.linRateMe).performClick();
        Dialog low = ShadowDialog.getLatestDialog();
        // Two stars show the feedback field; submit starts nothing, thanks the user by toast and
        // dismisses the dialog.
        low.findViewById(R.id.rateStar2).performClick();
        assertEquals(View.VISIBLE, low.findViewById(R.id.rateFeedback).getVisibility());
        low.findViewById(R.id.rateSubmit).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Thank you for your feedback.", ShadowToast.getTextOfLatestToast());
        assertFalse(low.isShowing());
    }

    @Test
    public void mediaUriIndexedInsertedOrNone() throws Exception {
        File indexed = creation(context, "indexed", Color.RED);
        // The only row holds the file's path and 42 as its first two values, and the test expects
        // getMediaUri to answer with that id.
        MediaStoreFake.rows.clear();
        MediaStoreFake.rows.add(new Object[] {indexed.getAbsolutePath(), 42, null, null, 0, 1, 1});
        // Cursors are cleared so the count below covers only the three lookups that follow.
        MediaStoreFake.cursors.clear();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        assertEquals(Uri.withAppendedPath(images, "42"), Activity_Share.getMediaUri(context, indexed));
        // A file on disk with no row gets a new entry, and the test expects its id to be 9.
        assertEquals(Uri.withAppendedPath(images, "9"), Activity_Share.getMediaUri(context, creation(context, "new", Color.RED)));
        // A path with neither a file nor a row yields null.
        assertNull(Activity_Share.getMediaUri(context, new File(indexed.getParent(), "missing.jpg")));
        // Every lookup closes its cursor.
        assertEquals(3, MediaStoreFake.cursors.size());
        // Three lookups leave three cursors, one per call, including the call that inserts.
        for (Cursor cursor : MediaStoreFake.cursors) {
            assertTrue(cursor.isClosed());
        }
    }
}
