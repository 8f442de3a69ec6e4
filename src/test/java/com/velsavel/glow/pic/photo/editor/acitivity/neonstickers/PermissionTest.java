/*
 * Tests Activity_permission: whether the banner and its wait dialog appear with and without a
 * network, the go-to-app and back buttons, and the dialog after a refused permission. Each test
 * opens a fresh activity through open(), which sets the network, builds the activity and drains
 * the looper. Activity_permission.progressDialog is static, so its value outlives one activity and
 * must be cleared before an offline check.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import static com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.LaunchTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.velsavel.glow.pic.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    private static final String MEDIA = "android.permission.READ_MEDIA_IMAGES";

    /**
     * next() drains the looper so work posted at startup, such as the banner load, finishes; any
     * activity it started is dropped.
     */
    private static Activity_permission open(boolean online) {
        LaunchNet.online(online);
        Activity_permission activity = Robolectric.buildActivity(Activity_permission.class).setup().get();
        next();
        return activity;
    }

    @Test
    public void onlineBannerLoadClosesWaitDialogOfflineRowCollapses() {
        ViewGroup container = open(true).findViewById(R.id.ad_view_container);
        assertFalse(Activity_permission.progressDialog.isShowing());
        // After loading, the AdView placed in the container holds one child.
        assertEquals(1, ((AdView) container.getChildAt(0)).getChildCount());

        // Cleared because the static field still holds the online activity's dialog; null after
        // the offline open shows that path never creates one.
        Activity_permission.progressDialog = null;
        Activity_permission offline = open(false);
        assertNull(Activity_permission.progressDialog);
        assertEquals(0, offline.findViewById(R.id.rarel_banner).getLayoutParams().height);
    }

    @Test
    public void goToAppWithPermissionHeldOpensHomeBackArrowCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        Activity_permission activity = open(false);
        activity.findViewById(R.id.go_to_app).performClick();
        // peek leaves the intent queued, so next() below still finds it.
        int flags = shadowOf(activity).peekNextStartedActivity().getFlags();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, flags);
        assertEquals("Act_Firstscreen", next());
        assertTrue(activity.isFinishing());

        activity = open(false);
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusalShowsDialogLaterClosesSettingsOpensAppPage() {
        Activity_permission activity = open(false);
        activity.findViewById(R.id.go_to_app).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The result callbacks below have to be given this request code, 101.
        assertEquals(101, request.requestCode);
        assertEquals(MEDIA, request.requestedPermissions[0]);
        // Cleared so the settings intent below is the first one left in the queue.
        shadowOf(activity).clearNextStartedActivities();

        // -1 is PackageManager.PERMISSION_DENIED; each denial shows a new dialog.
        activity.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{-1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnLATER).performClick();
        assertFalse(dialog.isShowing());
        assertNull(next());

        activity.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{-1});
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnDOES).performClick();
        assertFalse(dialog.isShowing());
        // The DOES button opens this package's app details page in system settings.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // Drains the looper; the activity then shows a toast asking for permission and stays open.
        next();
        assertEquals("Please Give Permission First !!!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
