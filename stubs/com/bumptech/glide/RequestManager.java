// Stand-in for Glide's RequestManager: starts load requests.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

public class RequestManager {
    /** Request option that asks for a Bitmap (decode type); the stand-in always decodes bitmaps. */
    public static final Object DECODE_TYPE_BITMAP = android.graphics.Bitmap.class;
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    /**
     * Loads are not tracked, so none pause or clear with the activity's lifecycle, unlike Glide.
     */
    public RequestBuilder load(String model) {
        return new RequestBuilder(glide, this, android.graphics.drawable.Drawable.class, context).load(model);
    }

    /** Glide's applyDefaultRequestOptions: the default options change nothing here. */
    public RequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
        return this;
    }

    /** Glide's setRequestOptions: the default options change nothing here. */
    public synchronized void setRequestOptions(RequestOptions requestOptions) {
    }
}
