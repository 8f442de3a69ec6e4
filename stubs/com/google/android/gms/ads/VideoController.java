// Stand-in for Google Mobile Ads' VideoController: holds the video delegate (videoDelegate, under
// lock).
package com.google.android.gms.ads;

public final class VideoController {
    public final Object lock = new Object();
    public Object videoDelegate;

    public void setVideoDelegate(Object delegate) {
        synchronized (lock) {
            videoDelegate = delegate;
        }
    }

    /** The stand-in ad has no video, so no lifecycle event reaches the callbacks. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
