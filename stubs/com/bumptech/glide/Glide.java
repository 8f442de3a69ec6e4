// Stand-in for Glide: the entry that hands out request managers.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class Glide {
    static Glide instance;
    public final Context context;

    Glide(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static Glide get(Context context) {
        // Replaced whenever the application context differs; Glide builds one instance per
        // process.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new Glide(context);
        }
        return instance;
    }

    /** The retriever that gives the request manager of an activity. */
    public static RequestManagerRetriever getRetriever(Context context) {
        return new RequestManagerRetriever(get(context));
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(context), context);
    }
}
