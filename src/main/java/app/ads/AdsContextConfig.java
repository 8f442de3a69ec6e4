/*
 * Bundles an Android Context with its package name and the appId from the given settings, all
 * fixed at construction.
 */
package app.ads;

import android.content.Context;

public final class AdsContextConfig {

    public final String packageName;
    public final Context context;
    public final String appId;

    public AdsContextConfig(Context context, com.google.android.gms.internal.ads.AdsSettings settings) {
        this.context = context;
        packageName = context.getPackageName();
        appId = settings.appId;
    }
}
