// Stand-in for a shrunk library broadcast receiver (e.e0_2) whose int selects its owner; 10 is
// the splash screen's ACTION_UPDATE_DATA receiver, which logs the update it got.
package e;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class e0_2 extends BroadcastReceiver {
    public e0_2(int kind, Object owner) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("UpdateData", "received " + intent.getAction());
    }
}
