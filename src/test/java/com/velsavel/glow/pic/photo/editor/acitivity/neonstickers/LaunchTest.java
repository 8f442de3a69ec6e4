/*
 * Tests the splash flow through the consent form, interstitial, permission screen or home, the
 * fallbacks when the ad fails, install-referrer storage and InterstitialGate. The
 * "getLoadAdShared" flag in "LoadAdShared" preferences decides whether the consent form appears:
 * false on a first launch, true once consent is given. InterstitialGate keeps pendingAction and
 * progressDialog in static fields that the gate test sets and checks. The static next() helper is
 * also used by the home and permission tests.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import com.google.android.gms.ads.LoadAdError;
import app.ads.tasks.ActionTask;
import app.ads.tasks.InterstitialAdCallback;
import app.ads.tasks.InterstitialAdListener;
import app.ads.tasks.RetryClickListener;
import app.ads.tasks.InterstitialGate;
import com.google.android.ump.ConsentFormView;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences loadAd = app.getSharedPreferences("LoadAdShared", Context.MODE_PRIVATE);

    /**
     * Idles the main looper so posted navigation runs, then pops the next activity started
     * anywhere in the application. The greedy pattern strips everything up to the last dot, e.g.
     * ".acitivity.neonstickers.Act_Firstscreen" gives "Act_Firstscreen". It returns null when
     * nothing was started. Each call consumes the intent, so a second call will not see it again.
     */
    static String next() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /**
     * A dialog's content frame holds the view it was given as its first child; tests cast it to
     * tell which dialog was shown.
     */
    private static Object content(Dialog dialog) {
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void firstLaunchConsentFormThenInterstitialThenPermissionScreen() {
        LaunchNet.online(true);
        Robolectric.buildActivity(Activity_Splash.class).setup();
        // Nothing starts and the flag stays false until consent is given.
        assertNull(next());
        assertFalse(loadAd.getBoolean("getLoadAdShared", false));
        ((ConsentFormView) content(ShadowDialog.getLatestDialog())).consentButton.performClick();
        // After consent, with no media permission granted, the app goes to the permission screen,
        // stores the flag and shows the interstitial as a dialog reading "Interstitial ad".
        assertEquals("Activity_permission", next());
        assertTrue(loadAd.getBoolean("getLoadAdShared", false));
        assertEquals("Interstitial ad", ((TextView) content(ShadowDialog.getLatestDialog())).getText().toString());
    }

    @Test
    public void secondLaunchInterstitialThenHomeWhenPermissionHeld() {
        LaunchNet.online(true);
        // commit() writes at once, so the splash reads true when it is created.
        loadAd.edit().putBoolean("getLoadAdShared", true).commit();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        assertEquals("Act_Firstscreen", next());
        // Exactly one dialog, the interstitial, proves the consent form was skipped.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(content(ShadowDialog.getLatestDialog()) instanceof TextView);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashGoesOnWhenTheInterstitialFailsToShowOrLoad() {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // Built without setup(): the ad callbacks are driven directly, and only an Activity
        // instance is needed.
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).get();
        InterstitialAdCallback loading = new InterstitialAdCallback(splash, 2);
        // A show failure and a load failure each have to move on to home; they are checked one at
        // a time because next() consumes each start.
        new InterstitialAdListener(loading, 0).onAdFailedToShowFullScreenContent();
        assertEquals("Act_Firstscreen", next());
        loading.onAdFailedToLoad(new LoadAdError("No fill."));
        assertEquals("Act_Firstscreen", next());
    }

    @Test
    public void offlineLaunchSkipsConsentFormAndInterstitial() {
        LaunchNet.online(false);
        Robolectric.buildActivity(Activity_Splash.class).setup();
        assertEquals("Activity_permission", next());
        // Offline, no dialog of any kind is shown.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void referrerStoredOnceAndUpdateReachesOnlyRegisteredSplash() {
        LaunchNet.online(false);
        ActivityController<Activity_Splash> splash = Robolectric.buildActivity(Activity_Splash.class).setup();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "first");
        new PackageStatusReceiver().onReceive(app, referrer);
        // Called only to idle the looper so the receiver's posted work and broadcast run; its
        // result is ignored.
        next();
        long date = prefs.getLong("REFERRER_DATE", 0);
        assertTrue(date > 0);
        assertEquals("first", prefs.getString("REFERRER_DATA", null));
        // The running splash logged that it received the update broadcast under tag UpdateData.
        assertEquals("received ACTION_UPDATE_DATA", ShadowLog.getLogsForTag("UpdateData").get(0).msg);

        // After pausing, the second referrer must leave the stored date and data unchanged and add
        // no further UpdateData log line.
        splash.pause();
        new PackageStatusReceiver().onReceive(app, referrer.putExtra("referrer", "second"));
        next();
        assertEquals(date, prefs.getLong("REFERRER_DATE", 0));
        assertEquals("first", prefs.getString("REFERRER_DATA", null));
        assertEquals(1, ShadowLog.getLogsForTag("UpdateData").size());
    }

    @Test
    public void interstitialGateRunsPendingStepAfterTheAdOrAtOnceOffline() {
        LaunchNet.online(true);
        // Online, runAfterInterstitial shows the progress dialog and holds back the pending step.
        // Once next() runs the posted work, the dialog is closed, the step has finished the square
        // activity and pendingAction is cleared.
        Act_Firstscreen home = Robolectric.buildActivity(Act_Firstscreen.class).setup().get();
        Activity_Square square = Robolectric.buildActivity(Activity_Square.class).get();
        InterstitialGate.pendingAction = new ActionTask(2, new RetryClickListener(square, 0));
        InterstitialGate.runAfterInterstitial(home);
        assertTrue(InterstitialGate.progressDialog.isShowing());
        assertFalse(square.isFinishing());
        next();
        assertFalse(InterstitialGate.progressDialog.isShowing());
        assertTrue(square.isFinishing());
        assertNull(InterstitialGate.pendingAction);

        // Offline the step runs during the call itself, without idling the looper.
        LaunchNet.online(false);
        square = Robolectric.buildActivity(Activity_Square.class).get();
        InterstitialGate.pendingAction = new ActionTask(2, new RetryClickListener(square, 0));
        InterstitialGate.runAfterInterstitial(home);
        assertTrue(square.isFinishing());
    }
}
