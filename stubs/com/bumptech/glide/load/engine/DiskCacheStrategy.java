// Stand-in for Glide's DiskCacheStrategy: the cache rule a request is given, with its constant ALL.
// The stand-in Glide loads every request fresh, so the rule is only carried along.
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
}
