package app.ads.tasks;

import android.widget.ProgressBar;

public final class ProgressBarListener implements z2.e_2 {
    public final int mode;
    public final ProgressBar progressBar;
    public ProgressBarListener(ProgressBar progressBar, int mode){
        this.mode = mode;
        this.progressBar = progressBar;
    }
}
