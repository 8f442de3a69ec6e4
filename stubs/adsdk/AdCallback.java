// Stand-in for Google Mobile Ads' VideoController.VideoLifecycleCallbacks.
package adsdk;

public abstract class AdCallback {
    public void onAdEvent() {
    }
}
