// Stand-in for Glide's RequestBuilder: loads a file path, Uri
// or http(s) URL into an ImageView (URLs off the main thread, the bitmap set on it).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;

import java.io.InputStream;
import java.net.URL;

public class RequestBuilder {
    public final Context context;
    public Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> type, Context context) {
        this.context = context;
    }

    /** Sets what to load: a path, URL or Uri. */
    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    /** Applies request options (decode type); the stand-in decodes bitmaps anyway. */
    public RequestBuilder apply(Object options) {
        return this;
    }

    /** Disk cache strategy; every load is fresh here. */
    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    /** Centre-crop / transform options: the view's scale type does the fitting. */
    public RequestBuilder centerCrop() {
        return this;
    }

    /** A further request option whose kind the calls do not show; the stand-in ignores it. */
    public RequestBuilder ignoredOption() {
        return this;
    }

    /** Loads the model into the view. */
    public void into(final ImageView view) {
        final Object source = model;
        // A null model just clears the view without telling the listener; Glide reports it through
        // onLoadFailed.
        if (source == null) {
            view.setImageDrawable(null);
            return;
        }
        String location = source.toString();
        if (location.startsWith("http://") || location.startsWith("https://")) {
            final Handler main = new Handler(Looper.getMainLooper());
            // Earlier loads into the view are not cancelled, unlike Glide, so a slower one can
            // overwrite a later result.
            new Thread(() -> {
                Bitmap bitmap = null;
                try (InputStream in = new URL(location).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                }
                final Bitmap result = bitmap;
                main.post(() -> deliver(view, result));
            }).start();
            return;
        }
        // Files and content Uris decode on the calling thread, unlike Glide, which loads off the
        // main thread.
        Bitmap bitmap = null;
        try {
            Uri uri = source instanceof Uri ? (Uri) source : Uri.parse(location);
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                bitmap = decodeFile(uri.getScheme() == null ? location : uri.getPath());
            } else {
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
        }
        deliver(view, bitmap);
    }

    /** Told when the load ends (Glide's listener). */
    public RequestListener listener;

    public RequestBuilder listener(RequestListener requestListener) {
        listener = requestListener;
        return this;
    }

    /** Tells the listener; unless it says it handled the view, the bitmap (or null) goes in. */
    void deliver(ImageView view, Bitmap bitmap) {
        if (listener == null || !(bitmap == null ? listener.onLoadFailed(null) : listener.onResourceReady(bitmap))) {
            view.setImageBitmap(bitmap);
        }
    }

    /** Decodes a file, halving it until its longest side is at most 2048. */
    static Bitmap decodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize == 0 ? 1 : options.inSampleSize) > 2048) {
            options.inSampleSize = options.inSampleSize == 0 ? 2 : options.inSampleSize * 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
