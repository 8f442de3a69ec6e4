/*
 * Implements the media scanner connection callbacks: once connected it scans the file at path, and
 * it disconnects when that scan completes. Both scanner and path must be set before connecting.
 */
package app.ads.tasks;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    public MediaScannerConnection scanner;
    public String path;

    @Override
    public void onMediaScannerConnected() {
        this.scanner.scanFile(this.path, null);
    }

    @Override
    public void onScanCompleted(String scannedPath, Uri uri) {
        this.scanner.disconnect();
    }
}
