// Stand-in for Google Mobile Ads' VideoController (shrunk name d_2 here): holds the video
// delegate (c, under lock b) and the lifecycle callbacks.
package androidx.activity.result;

import adsdk.AdCallback;

public final class d_2 {
    public final Object b = new Object();
    public Object c;
    public AdCallback callbacks;

    public void M(Object delegate) {
        synchronized (b) {
            c = delegate;
        }
    }

    public void J(AdCallback callbacks) {
        this.callbacks = callbacks;
    }
}
