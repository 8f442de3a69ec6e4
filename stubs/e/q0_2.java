// Stand-in for the Task API's main-thread executor (shrunk name e.q0_2): runs on the main looper.
package e;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class q0_2 implements Executor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
