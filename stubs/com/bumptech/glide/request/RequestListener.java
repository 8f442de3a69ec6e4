// Stand-in for Glide's RequestListener: told on the main thread when a request
// ends. Returning false lets the request set the target as usual.
package com.bumptech.glide.request;

public interface RequestListener {
    boolean onLoadFailed(Exception e);

    boolean onResourceReady(Object resource);
}
