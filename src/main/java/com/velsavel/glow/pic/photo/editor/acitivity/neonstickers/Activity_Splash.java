/*
 * Launch screen that starts the mobile ads SDK and then picks one of two routes based on the
 * private preference flag getLoadAdShared. When the flag is set, it loads an interstitial, or goes
 * straight on if there is no network. Otherwise it requests a consent information update with
 * ConsentCallback handlers, and loadConsentForm can later load the consent form on the main
 * thread. navigateToNextScreen closes the splash and opens either the permission screen or the
 * first screen, depending on which media or storage permissions are granted. Between onResume and
 * onPause, updateListener is registered with the local broadcast manager for ACTION_UPDATE_DATA.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import app.ads.tasks.ConsentCallback;
import app.ads.tasks.InterstitialAdCallback;
import app.ads.tasks.PlaceholderCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager.ReceiverRecord;
import com.google.android.gms.ads.MobileAds;
import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.GlobalAppData;
import com.velsavel.glow.pic.photo.editor.R;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormErrorHolder;
import com.google.android.ump.MainThreadUtil;

import com.google.android.ump.ConsentFormLoaderComponent;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.ump.ConsentComponent;
import com.google.android.ump.ConsentFormSource;
import com.google.android.ump.ConsentFormLoader;
import com.google.android.ump.ConsentFormManager;
import com.google.android.ump.AvailableForm;
import com.google.android.ump.ConsentInfoRequester;
import com.google.android.ump.ConsentInfoUpdateTask;

import com.google.android.ump.ConsentRequestParameters;

@SuppressLint("SetJavaScriptEnabled")
public class Activity_Splash extends Activity {
    public static final int INIT_FLAG;

    static {
        INIT_FLAG = 0;
    }
    public ConsentInformation consentInfo;

    /**
     * Receiver added in onResume and removed in onPause; both use this same final instance, since
     * the manager's maps are keyed and compared by that reference.
     */
    public final UpdateDataReceiver updateListener = new UpdateDataReceiver(this);

    /**
     * With a network, requests an interstitial from R.string.ads_interstial_video and leaves the
     * next step to InterstitialAdCallback; without one, it navigates at once. Exceptions are
     * rethrown as RuntimeException.
     */
    public final void showInterstitialAd() {
        try {
            if (GlobalAppData.isNetworkAvailable(getApplicationContext())) {
                AdRequest.Builder builder = new AdRequest.Builder(4);
                AdRequest request = new AdRequest(builder);
                InterstitialAd.load(Activity_Splash.this, getString(R.string.ads_interstial_video), request, new InterstitialAdCallback(Activity_Splash.this, 2));
            } else {
                navigateToNextScreen();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loads the available consent form and reports the outcome to ConsentCallback instances. It
     * must run on the main looper, otherwise IllegalStateException is thrown. If the form manager
     * has no available form, the failure callback receives a form error and no load is attempted.
     */
    public final void loadConsentForm() {
        final ConsentCallback successCallback = new ConsentCallback(this);
        final ConsentCallback failureCallback = new ConsentCallback(this);
        ConsentFormManager formManager = (ConsentFormManager) ConsentComponent.getInstance(this).formManagerProvider.get();
        Handler handler = MainThreadUtil.handler;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        AvailableForm form = (AvailableForm) formManager.availableForm.get();
        if (form == null) {
            failureCallback.onConsentFailed(new FormErrorHolder(3, "No available form can be built.").build());
        } else {
            ConsentFormSource formSource = (ConsentFormSource) formManager.formSourceProvider.get();
            ((ConsentFormLoader) new ConsentFormLoaderComponent(formSource.store, form).formLoaderProvider.get()).load(successCallback, failureCallback);
        }
    }

    /**
     * Permission sets used by navigateToNextScreen: the media permission on API 33 and later, and
     * both storage permissions on API 23 through 32.
     */
    public final String[] mediaPermissions = {"android.permission.READ_MEDIA_IMAGES"};
    public final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Counts the app as permitted on API 33+ when READ_MEDIA_IMAGES is granted, below API 23
     * always (runtime grants do not apply there), and otherwise only when both write and read
     * external storage are granted. Example: on API 30 with only read granted, the check fails and
     * the permission screen opens. Either target starts with NEW_TASK and CLEAR_TOP, and the
     * splash finishes, so back does not return to it.
     */
    public final void navigateToNextScreen() {
        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? ContextCompat.checkSelfPermission(Activity_Splash.this, mediaPermissions[0]) == PackageManager.PERMISSION_GRANTED : Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (ContextCompat.checkSelfPermission(Activity_Splash.this, storagePermissions[0]) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Activity_Splash.this, storagePermissions[1]) == PackageManager.PERMISSION_GRANTED))) {
            Intent intent = new Intent(Activity_Splash.this, Activity_permission.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(Activity_Splash.this, Act_Firstscreen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.cut_splash);

        MobileAds.initialize(this, new PlaceholderCallback());

        // The flag defaults to false, so a run with no stored value takes the consent path instead
        // of loading an interstitial.
        SharedPreferences pref = getSharedPreferences("LoadAdShared", Context.MODE_PRIVATE);
        Boolean getLoadAdShared = Boolean.valueOf(pref.getBoolean("getLoadAdShared", false));

        if (getLoadAdShared) {
            showInterstitialAd();
        } else {
            ConsentRequestParameters params = new ConsentRequestParameters();
            params.tagForUnderAgeOfConsent = false;
            params.consentDebugSettings = null;
            params.adMobAppId = null;
            ConsentInformation info = (ConsentInformation) ConsentComponent.getInstance(this).consentInformationProvider.get();
            consentInfo = info;
            final ConsentCallback successCallback = new ConsentCallback(this);
            final ConsentCallback failureCallback = new ConsentCallback(this);
            // Sets the ready flag under the consent information's lock before the update task,
            // built with these parameters and callbacks, is queued on the requester's executor.
            synchronized (info.lock) {
                info.ready = true;
            }
            ConsentInfoRequester requester = info.requester;
            ConsentInfoUpdateTask updateTask = new ConsentInfoUpdateTask(requester, this, params, successCallback, failureCallback, 3);
            requester.executor.execute(updateTask);
        }

        ImageView box = findViewById(R.id.img_app_start);
        ProgressBar progressBar = findViewById(R.id.simpleProgressBar);
        TextView textView = findViewById(R.id.adloading);
    }

    @Override
    public final void onPause() {
        // Unregisters the update receiver from the local broadcast manager.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Works under the receiver map's lock, the same one onResume takes, so adding and removing
        // records cannot interleave.
        HashMap receivers = localBroadcastManager.receiverMap;
        synchronized (receivers) {
            // Removes every record for updateListener at once, so several onResume calls with no
            // pause between them are all undone by one onPause.
            ArrayList records = localBroadcastManager.receiverMap.remove(updateListener);
            if (records != null) {
                for (int i = records.size() - 1; i >= 0; i--) {
                    ReceiverRecord record = (ReceiverRecord) records.get(i);
                    // Each record is marked dead so that the manager skips it for broadcasts that
                    // are already queued.
                    record.dead = true;
                    for (int j = 0; j < record.filter.countActions(); j++) {
                        String action = record.filter.getAction(j);
                        ArrayList actionRecords = localBroadcastManager.actionMap.get(action);
                        if (actionRecords != null) {
                            // Scans each action list backwards so removing index k does not shift
                            // entries still to be visited; removing at 2 in a list of 0..3 leaves
                            // 0 and 1 in place for the next steps.
                            for (int k = actionRecords.size() - 1; k >= 0; k--) {
                                ReceiverRecord actionRecord = (ReceiverRecord) actionRecords.get(k);
                                if (actionRecord.receiver == updateListener) {
                                    actionRecord.dead = true;
                                    actionRecords.remove(k);
                                }
                            }
                            // Drops the action key once no receivers remain for it.
                            if (actionRecords.size() <= 0) {
                                localBroadcastManager.actionMap.remove(action);
                            }
                        }
                    }
                }
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Registers the update receiver with the local broadcast manager.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // The filter has a single action, so the loop below adds this record to one action list
        // only.
        IntentFilter filter = new IntentFilter("ACTION_UPDATE_DATA");
        synchronized (localBroadcastManager.receiverMap) {
            ReceiverRecord record = new ReceiverRecord(updateListener, filter);
            ArrayList records = localBroadcastManager.receiverMap.get(updateListener);
            // Lists are created on first use with capacity 1; a repeated onResume appends another
            // record instead of replacing the earlier one.
            if (records == null) {
                records = new ArrayList<>(1);
                localBroadcastManager.receiverMap.put(updateListener, records);
            }
            records.add(record);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList actionRecords = localBroadcastManager.actionMap.get(action);
                if (actionRecords == null) {
                    actionRecords = new ArrayList<>(1);
                    localBroadcastManager.actionMap.put(action, actionRecords);
                }
                actionRecords.add(record);
            }
        }
        super.onResume();
    }
}
