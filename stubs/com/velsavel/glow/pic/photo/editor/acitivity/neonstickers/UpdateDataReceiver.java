// Stand-in for the splash screen's ACTION_UPDATE_DATA receiver, which logs the update it got; owner
// is the screen that registers it.
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class UpdateDataReceiver extends BroadcastReceiver {
    public UpdateDataReceiver(Object owner) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("UpdateData", "received " + intent.getAction());
    }
}
