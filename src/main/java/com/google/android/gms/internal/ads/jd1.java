package com.google.android.gms.internal.ads;

/**
 * The app's own helpers: picture decoding and fitting, and the sponsored-app lists.
 */
public final class jd1 {
}
