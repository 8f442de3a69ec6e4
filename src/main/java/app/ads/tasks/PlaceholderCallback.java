package app.ads.tasks;

import callbacks.Callback;

/**
 * Implements Callback and adds no members or behavior of its own.
 */
public final class PlaceholderCallback implements Callback {}
