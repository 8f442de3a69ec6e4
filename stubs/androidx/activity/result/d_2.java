// Stand-in for Google Mobile Ads' VideoController (shrunk name d_2 here): holds the video
// delegate (c, under lock b).
package androidx.activity.result;

import adsdk.AdCallback;

public final class d_2 {
    public final Object b = new Object();
    public Object c;

    public void M(Object delegate) {
        synchronized (b) {
            c = delegate;
        }
    }

    /** The stand-in ad has no video, so no lifecycle event reaches the callbacks. */
    public void J(AdCallback callbacks) {
    }
}
