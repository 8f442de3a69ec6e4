package com.google.android.gms.internal.ads;

import java.util.ArrayList;

/**
 * The sticker list of the editor's sticker dialog: addresses read from the content server, or the
 * cached files' paths when offline.
 */
public final class zp {
    public static ArrayList K = new ArrayList();
}
