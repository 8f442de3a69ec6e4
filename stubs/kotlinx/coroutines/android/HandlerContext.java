// Stand-in for kotlinx.coroutines' HandlerContext: the main-thread poster built on a handler.
package kotlinx.coroutines.android;

import android.os.Handler;

/**
 * Holds the handler only, unlike the kotlinx class, which also dispatches coroutines by posting to
 * it.
 */
public final class HandlerContext {
    public final Handler handler;

    public HandlerContext(Handler handler) {
        this.handler = handler;
    }
}
