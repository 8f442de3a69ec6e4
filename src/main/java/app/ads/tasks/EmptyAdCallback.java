package app.ads.tasks;

import com.google.android.gms.ads.VideoController;

/**
 * onVideoEnd has an empty body, so these events are ignored.
 */
public final class EmptyAdCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {
    }
}
