// Stand-in for Glide's RequestManagerRetriever: gives the request manager of an activity.
package com.bumptech.glide.manager;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.r_2;

public final class RequestManagerRetriever {
    public final Glide glide;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    public r_2 b(Activity activity) {
        return new r_2(glide, activity);
    }

    public r_2 c(Activity activity) {
        return b(activity);
    }

    public r_2 d(Activity activity) {
        return b(activity);
    }
}
