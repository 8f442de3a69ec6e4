// Stand-in for the UMP SDK's client runnable that tells the web form it is presented; the
// stand-in form has nothing to tell.
package com.google.android.ump;

public final class ConsentClientTask implements Runnable {
    public ConsentClientTask(ConsentFormClient client, int kind) {
    }

    @Override
    public void run() {
    }
}
