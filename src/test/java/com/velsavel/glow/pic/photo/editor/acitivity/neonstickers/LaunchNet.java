/*
 * Replaces the capabilities Robolectric reports for the active network, so the app's connectivity
 * checks see it online or offline; tests call it before building the activity whose behaviour
 * depends on it.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Test helper: sets whether the active network has internet (capabilities 12 and 16). */
final class LaunchNet {
    static void online(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A fresh set on every call, so going offline drops both capabilities instead of keeping
        // earlier ones.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }
}
