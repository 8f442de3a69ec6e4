// Stand-in for kotlinx.coroutines' HandlerContext: the main-thread poster built on a handler.
package app.handler;

import android.os.Handler;

public final class MainHandlerPoster {
    public final Handler handler;

    public MainHandlerPoster(Handler handler) {
        this.handler = handler;
    }
}
