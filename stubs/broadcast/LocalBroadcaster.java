// Stand-in for AndroidX LocalBroadcastManager (also called y0.b_2): one per application. Callers
// register into receiverMap/actionMap and queue matches on pendingList; message 1 on handler
// delivers the queued broadcasts to the receivers that are still registered.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

import util.DataHolder;

public final class LocalBroadcaster {
    private static LocalBroadcaster instance;

    public final Context appContext;
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverEntry>> receiverMap = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverEntry>> actionMap = new HashMap<>();
    public final ArrayList<DataHolder> pendingList = new ArrayList<>();
    public final Handler handler;

    private LocalBroadcaster(Context context) {
        appContext = context;
        handler = new Handler(context.getMainLooper(), msg -> {
            if (msg.what != 1) {
                return false;
            }
            executePendingBroadcasts();
            return true;
        });
    }

    public static synchronized LocalBroadcaster getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new LocalBroadcaster(app);
        }
        return instance;
    }

    public void executePendingBroadcasts() {
        while (true) {
            DataHolder[] records;
            synchronized (receiverMap) {
                if (pendingList.isEmpty()) {
                    return;
                }
                records = pendingList.toArray(new DataHolder[0]);
                pendingList.clear();
            }
            for (DataHolder record : records) {
                for (ReceiverEntry entry : record.receivers) {
                    if (!entry.dead) {
                        entry.receiver.onReceive(appContext, record.intent);
                    }
                }
            }
        }
    }
}
