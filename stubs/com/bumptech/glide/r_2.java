// Stand-in for Glide's RequestManager (shrunk name com.bumptech.glide.r_2): starts load requests.
package com.bumptech.glide;

import android.content.Context;

public class r_2 {
    /** Request option that asks for a Bitmap (decode type); the stand-in always decodes bitmaps. */
    public static final Object u = android.graphics.Bitmap.class;
    public final Glide a;
    public final Context b;

    public r_2(Glide glide, Context context) {
        this.a = glide;
        this.b = context;
    }

    public RequestBuilder load(String model) {
        return new RequestBuilder(a, this, android.graphics.drawable.Drawable.class, b).C(model);
    }

    public RequestBuilder j(String model) {
        return load(model);
    }

    /** Glide's applyDefaultRequestOptions: the default options change nothing here. */
    public r_2 m(com.bumptech.glide.request.RequestOptions requestOptions) {
        return this;
    }

    /** Glide's setRequestOptions: the default options change nothing here. */
    public synchronized void n(com.bumptech.glide.request.RequestOptions requestOptions) {
    }
}
