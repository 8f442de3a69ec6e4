package e;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for a shrunk library broadcast receiver (e.e0_2) whose int selects its owner; 10 is
 * the splash screen's ACTION_UPDATE_DATA receiver, which keeps the last update it got.
 */
public final class e0_2 extends BroadcastReceiver {
    public final int kind;
    public final Object owner;
    public Intent lastIntent;

    public e0_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        lastIntent = intent;
        Log.i("UpdateData", "received " + intent.getAction());
    }
}
