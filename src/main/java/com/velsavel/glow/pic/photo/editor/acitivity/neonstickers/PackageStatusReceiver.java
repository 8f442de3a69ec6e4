/*
 * Handles the Play Store INSTALL_REFERRER broadcast. After checking the intent, action and extras,
 * it stores the first-seen time and the referrer string in the default SharedPreferences, writing
 * each key only when it is absent. It then sends a local "ACTION_UPDATE_DATA" broadcast by running
 * LocalBroadcastManager's matching steps inline on that manager's own fields. Under the
 * receiverMap lock it scans the records registered for that action, collects those whose filters
 * match, queues one BroadcastRecord, and posts handler message 1 if none is pending.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.GlobalAppData;

import androidx.localbroadcastmanager.content.LocalBroadcastManager.BroadcastRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager.ReceiverRecord;

public class PackageStatusReceiver extends BroadcastReceiver {
  @Override
    public final void onReceive(Context context, Intent intent) {
      // Each of the three early returns only logs; nothing is stored or broadcast.
      if (intent == null) {
        Log.e("ReferrerReceiver", "Intent is null");
        return;
      }

      String action = intent.getAction();
      if (!"com.android.vending.INSTALL_REFERRER".equals(action)) {
        Log.e("ReferrerReceiver", "Wrong action! Expected: com.android.vending.INSTALL_REFERRER but was: "+action);
        return;
      }

      BaseBundle baseBundle = intent.getExtras();
      if (baseBundle == null) {
        Log.e("ReferrerReceiver", "No data in intent");
        return;
      }

      Context applicationContext = context.getApplicationContext();
      // Epoch milliseconds at the moment of receipt.
      long referrerTime = new Date().getTime();
      int selectionLimit = GlobalAppData.selectionLimit;

      SharedPreferences datePrefs = PreferenceManager.getDefaultSharedPreferences(applicationContext.getApplicationContext());
      // First write wins: later referrer broadcasts never overwrite the stored date.
      if (!datePrefs.contains("REFERRER_DATE")) {
        datePrefs.edit().putLong("REFERRER_DATE", referrerTime).apply();
      }

      applicationContext = context.getApplicationContext();
      // A missing "referrer" extra gives null; passing null to putString removes the key instead
      // of storing a value.
      String referrer = (String) baseBundle.get("referrer");

      SharedPreferences dataPrefs = PreferenceManager.getDefaultSharedPreferences(applicationContext.getApplicationContext());
      // Same first-write rule as the date, checked separately, so the two keys can be set by
      // different broadcasts.
      if (!dataPrefs.contains("REFERRER_DATA")) {
        dataPrefs.edit().putString("REFERRER_DATA", referrer).apply();
      }
      LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
      Intent updateIntent = new Intent("ACTION_UPDATE_DATA");
      // Holding this map's lock while reading actionMap and queuing keeps the record lists steady
      // against other code that synchronizes on the same map.
      HashMap receiverMap = localBroadcastManager.receiverMap;
      synchronized (receiverMap) {
        ArrayList<ReceiverRecord> matches;
        String reason;
        String intentAction = updateIntent.getAction();
        String resolvedType = updateIntent.resolveTypeIfNeeded(localBroadcastManager.appContext.getContentResolver());
        Uri data = updateIntent.getData();
        String scheme = updateIntent.getScheme();
        Set<String> categories = updateIntent.getCategories();
        // Intent.FLAG_DEBUG_LOG_RESOLUTION only turns on verbose logging.
        boolean debug = ((updateIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0)? true:false;
        if (debug) {
          Log.v("LocalBroadcastManager", "Resolving type " + resolvedType + " scheme " + scheme + " of intent " + updateIntent);
        }
        // With no record registered for "ACTION_UPDATE_DATA", nothing is queued.
        ArrayList<ReceiverRecord> actionRecords = localBroadcastManager.actionMap.get(updateIntent.getAction());
        if (actionRecords == null) {
          return;
        }
        if (debug) {
          Log.v("LocalBroadcastManager", "Action list: " + actionRecords);
        }
        matches = null;
        for (int i = 0; i < actionRecords.size(); ++i) {
          ReceiverRecord entry = actionRecords.get(i);
          if (debug) {
            Log.v("LocalBroadcastManager", "Matching against filter " + entry.filter);
          }
          // The added flag marks records already collected in this pass, so a record listed twice
          // is delivered once.
          if (entry.added) {
            if (!debug) continue;
            Log.v("LocalBroadcastManager", "  Filter's target already added");
            continue;
          }
          // IntentFilter.match returns a non-negative code when the filter accepts the intent.
          int match = entry.filter.match(intentAction, resolvedType, scheme, data, categories, "LocalBroadcastManager");
          if (match >= 0) {
            if (debug) {
              Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
            }
            if (matches == null) {
              matches = new ArrayList<>();
            }
            matches.add(entry);
            entry.added = true;
            continue;
          }
          // Non-matching filters are explained only when debug logging is on.
          if (!debug) continue;
          reason = "unknown reason";
          // Negative codes are IntentFilter's NO_MATCH values.
          switch (match) {
            case IntentFilter.NO_MATCH_CATEGORY: {
              reason = "category";
              break;
            }
            case IntentFilter.NO_MATCH_ACTION: {
              reason = "action";
              break;
            }
            case IntentFilter.NO_MATCH_DATA: {
              reason = "data";
              break;
            }
            case IntentFilter.NO_MATCH_TYPE: {
              reason = "type";
              break;
            }
          }
          Log.v("LocalBroadcastManager", "  Filter did not match: " + reason);
        }
        // No matching filter means no queued record and no handler message.
        if (matches == null) {
          return;
        }
        // Flags are cleared before queuing, so the next broadcast can match these records again.
        for (int i = 0; i < matches.size(); ++i) {
          matches.get(i).added = false;
        }
        localBroadcastManager.pendingList.add(new BroadcastRecord(updateIntent, matches));
        // Message 1 is sent only when none is already queued, so back-to-back broadcasts share one
        // pending message.
        if (localBroadcastManager.handler.hasMessages(1)) return;
        localBroadcastManager.handler.sendEmptyMessage(1);
      }
    }
}
