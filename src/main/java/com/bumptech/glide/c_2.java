package com.bumptech.glide;

/**
 * The app's own interstitial gate before a pending step, and the neon catalogue builder.
 */
public final class c_2 {
}
