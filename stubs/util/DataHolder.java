// Stand-in for AndroidX LocalBroadcastManager's BroadcastRecord: a queued intent and the entries
// it matched. kind is the record's shrunk constructor tag.
package util;

import android.content.Intent;

import java.util.ArrayList;

import broadcast.ReceiverEntry;

public final class DataHolder {
    public final Intent intent;
    public final ArrayList<ReceiverEntry> receivers;

    public DataHolder(Intent intent, int kind, ArrayList<ReceiverEntry> receivers) {
        this.intent = intent;
        this.receivers = receivers;
    }
}
