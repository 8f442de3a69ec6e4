// Stand-in for Glide's RequestOptions: the default options a request manager applies to its
// loads. The sponsored rows use the defaults, so it carries no settings.
package com.bumptech.glide.request;

public class RequestOptions {
}
