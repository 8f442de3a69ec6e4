/*
 * Shared static slot; it is null until set, so any reader must run after the code that assigns it.
 */
package storage;

import java.io.File;

/**
 * Where downloads go: the public Downloads folder, set by the download task before use.
 */
public final class DownloadPaths {
    public static File downloadDir;
}
