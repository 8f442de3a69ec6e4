// Stand-in for Glide's RequestManagerRetriever: gives the request manager of an activity.
package com.bumptech.glide.manager;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever {
    public final Glide glide;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    public RequestManager get(Activity activity) {
        // A new manager each call; Glide reuses one per activity.
        return new RequestManager(glide, activity);
    }
}
