/*
 * Extracts a zip archive on disk into a folder, streaming each entry's bytes into a file at the
 * same relative path. Entries are walked in archive order, and the archive is closed by
 * try-with-resources.
 */
package app.ads.tasks;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The app's own unzip helper for downloaded bundles.
 */
public final class ZipHelper {
    /**
     * Unpacks every entry of the zip file into destDir, making folders as needed. A failure is
     * logged and leaves what was written.
     */
    public static void unzip(String zipPath, String destDir) {
        try (ZipFile zip = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A file entry can come before its folder entry, or have none at all, so its
                // parent folders are made first.
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        os.write(buffer, 0, count);
                    }
                }
            }
        } catch (IOException e) {
            // Only IOException is caught; the first failure skips all remaining entries.
            Log.e("unzip", "failed: " + zipPath, e);
        }
    }
}
