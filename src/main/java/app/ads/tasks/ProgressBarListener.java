/*
 * Both Glide callbacks return false, so the listener only hides the bar and leaves Glide's normal
 * handling of the finished request as it is.
 */
package app.ads.tasks;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Hides a sponsored row's progress bar once its icon load ends. Mode 0 is the grid, 1 the list;
 * both behave the same.
 */
public final class ProgressBarListener implements com.bumptech.glide.request.RequestListener {
    public final int mode;
    public final ProgressBar progressBar;
    public ProgressBarListener(ProgressBar progressBar, int mode){
        this.mode = mode;
        this.progressBar = progressBar;
    }

    @Override
    public boolean onLoadFailed(Exception e) {
        // Hiding the bar on failure as well keeps a broken icon from leaving the spinner running.
        progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource) {
        progressBar.setVisibility(View.GONE);
        return false;
    }
}
