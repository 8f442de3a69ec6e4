/*
 * Tests the sponsored-apps screen Act_SponsoredApp against a ContentServer that serves JSON lists
 * and an icon from a temporary folder. AppUtils.rootFolder is pointed at the server's base URL
 * before the activity is built, so the screen downloads from it. serveList writes each list in the
 * frame_img_list shape, always ending with the app's own package so the tests can show it is left
 * out. waitFor idles the main looper while downloads finish, and stop shuts the server after each
 * test. shuffleKeepsEveryEntry checks AppUtils.shuffle on its own.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ads.tasks.AppUtils;

import app.ads.tasks.BitmapAndGridHelpers;
import app.ads.tasks.SponsoredList;
import com.velsavel.glow.pic.photo.editor.R;

import contentserver.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The sponsored-app screen fed by the content-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SponsoredTest {
    /**
     * The app's own package, put last in every served list; the grid tests expect it never to
     * appear on screen.
     */
    static final String OWN = "com.velsavel.glow.pic.photo.editor";
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by the tests and stopped in stop; null when a test has already stopped it.
     */
    ContentServer server;

    @After
    public void stop() {
        // The null check skips tests that stopped and cleared the server themselves.
        if (server != null) server.stop();
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 20 ms, about 10 s at most.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Writes AD/name with count other apps plus the app itself, all sharing one served icon. */
    void serveList(File root, String name, String prefix, int count) throws Exception {
        JSONArray apps = new JSONArray();
        // For count 8, indexes 0 to 7 get prefix plus the index and index 8 gets OWN, so nine
        // entries with the app itself last.
        for (int i = 0; i <= count; i++) {
            String pkg = i == count ? OWN : prefix + i;
            apps.put(new JSONObject().put("Icon", server.baseUrl() + "AD/icon.png")
                    .put("Name", "App " + pkg).put("Package", pkg));
        }
        // Each entry has Icon, Name and Package fields under frame_img_list, written to the AD
        // folder where the screen fetches them.
        Files.writeString(new File(root, "AD/" + name).toPath(), new JSONObject().put("frame_img_list", apps).toString());
    }

    @Test
    public void gridShowsSixOthersListShowsAllAndTapOpensStore() throws Exception {
        File root = tmp.newFolder("srv");
        new File(root, "AD").mkdirs();
        // One 8 by 8 PNG at AD/icon.png serves as the icon for every entry.
        try (FileOutputStream out = new FileOutputStream(new File(root, "AD/icon.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The server must run before serveList, because each entry embeds server.baseUrl().
        server = ContentServer.start(root);
        // The grid list has eight other apps and the second list three, each followed by the app
        // itself.
        serveList(root, "Sponserd.json", "grid.app", 8);
        serveList(root, "Sponserd_list.json", "list.app", 3);
        // Set before the activity is built, since it loads its lists from this address.
        AppUtils.rootFolder = server.baseUrl();

        Act_SponsoredApp activity = Robolectric.buildActivity(Act_SponsoredApp.class).setup().get();
        // six of the eight other apps on screen, the app itself never among them; the list: all others
        waitFor(() -> activity.gridViewAds.getChildCount() == 6 && activity.gridViewAdsList.getChildCount() == 3);
        // The progress overlay is hidden once both lists are shown.
        assertEquals(View.GONE, activity.findViewById(R.id.rel_progress).getVisibility());
        // Six distinct packages, all from the grid list, show there are no repeats and the app
        // itself is left out.
        assertEquals(6, new java.util.HashSet<>(BitmapAndGridHelpers.gridPackages).size());
        for (String pkg : BitmapAndGridHelpers.gridPackages) assertTrue(pkg, pkg.startsWith("grid.app"));
        List<String> list = new ArrayList<>(SponsoredList.packages);
        // Sorted before comparing, so the check does not depend on the order the screen shows
        // them.
        Collections.sort(list);
        assertEquals(List.of("list.app0", "list.app1", "list.app2"), list);

        View row = activity.gridViewAds.getChildAt(2);
        // The third tile's headline names gridPackages.get(2), so gridPackages follows on-screen
        // order.
        assertEquals("App " + BitmapAndGridHelpers.gridPackages.get(2), ((TextView) row.findViewById(R.id.appinstall_headline)).getText().toString());
        // The row's progress bar hides once its icon has loaded, and only then is it tapped.
        waitFor(() -> row.findViewById(R.id.pb).getVisibility() == View.GONE);
        row.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + BitmapAndGridHelpers.gridPackages.get(2), store.getDataString());

        View listRow = activity.gridViewAdsList.getChildAt(1);
        listRow.findViewById(R.id.appinstall_call_to_action).performClick();
        assertEquals("market://details?id=" + SponsoredList.packages.get(1), shadowOf(activity).getNextStartedActivity().getDataString());

        // no store app answers market://: the web store page opens instead
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + BitmapAndGridHelpers.gridPackages.get(0)));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Web";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        activity.gridViewAds.getChildAt(0).performClick();
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());

        // The back image finishes the screen.
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverDownToastsCheckConnection() throws Exception {
        // The server is stopped right after its URL is taken, so the address has nothing
        // listening; clearing the field keeps stop from stopping it again.
        server = ContentServer.start(tmp.newFolder("empty"));
        AppUtils.rootFolder = server.baseUrl();
        server.stop();
        server = null;

        Act_SponsoredApp activity = Robolectric.buildActivity(Act_SponsoredApp.class).setup().get();
        // The test expects exactly two toasts, the latest asking to check the connection, while
        // the progress overlay stays and the screen stays open.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Please Cheack Your Internet Connection !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_progress).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shuffleKeepsEveryEntry() throws Exception {
        // Shuffling 0 to 9 must give a permutation: sorted, the entries are unchanged.
        JSONArray array = new JSONArray(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9));
        AppUtils.shuffle(array);
        List<Integer> seen = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) seen.add(array.getInt(i));
        Collections.sort(seen);
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), seen);
        JSONArray empty = new JSONArray();
        // An empty array stays empty and does not throw.
        AppUtils.shuffle(empty);
        assertEquals(0, empty.length());
    }
}
