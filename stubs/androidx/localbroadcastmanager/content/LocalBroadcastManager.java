// Stand-in for AndroidX LocalBroadcastManager: one per application. Callers register into
// receiverMap/actionMap and queue matches on pendingList; message 1 on handler delivers the queued
// broadcasts to the receivers that are still registered.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocalBroadcastManager {
    /** One registration; added marks it during matching, dead once unregistered. */
    public static final class ReceiverRecord {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        public boolean added;
        public boolean dead;

        public ReceiverRecord(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }

    /** A queued intent and the records it matched. */
    public static final class BroadcastRecord {
        public final Intent intent;
        public final ArrayList<ReceiverRecord> receivers;

        public BroadcastRecord(Intent intent, ArrayList<ReceiverRecord> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }

    private static LocalBroadcastManager instance;

    public final Context appContext;
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receiverMap = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> actionMap = new HashMap<>();
    public final ArrayList<BroadcastRecord> pendingList = new ArrayList<>();
    public final Handler handler;

    private LocalBroadcastManager(Context context) {
        appContext = context;
        handler = new Handler(context.getMainLooper(), msg -> {
            if (msg.what != 1) {
                return false;
            }
            executePendingBroadcasts();
            return true;
        });
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Replaced whenever another application context arrives; AndroidX keeps its first instance
        // for the whole process.
        if (instance == null || instance.appContext != app) {
            instance = new LocalBroadcastManager(app);
        }
        return instance;
    }

    public void executePendingBroadcasts() {
        while (true) {
            BroadcastRecord[] records;
            synchronized (receiverMap) {
                if (pendingList.isEmpty()) {
                    return;
                }
                records = pendingList.toArray(new BroadcastRecord[0]);
                pendingList.clear();
            }
            for (BroadcastRecord record : records) {
                for (ReceiverRecord entry : record.receivers) {
                    if (!entry.dead) {
                        entry.receiver.onReceive(appContext, record.intent);
                    }
                }
            }
        }
    }
}
