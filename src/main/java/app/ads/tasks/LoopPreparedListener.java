/*
 * Starts a MediaPlayer as soon as it is prepared and sets it to loop, so the video repeats without
 * end.
 */
package app.ads.tasks;

import android.media.MediaPlayer;

public final class LoopPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(final MediaPlayer mp) {
        // We can now play the video.
        mp.start();
        mp.setLooping(true);
    }
}
