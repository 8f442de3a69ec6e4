package app.ads.tasks;

import adsdk.AdCallback;

/**
 * onAdEvent has an empty body, so these events are ignored.
 */
public final class EmptyAdCallback extends AdCallback {
    @Override
    public final void onAdEvent() {
    }
}
