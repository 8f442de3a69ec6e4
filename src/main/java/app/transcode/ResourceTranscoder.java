/*
 * Single-method interface that converts a Glide Resource, given the request's Options, into a
 * resource of another class.
 */
package app.transcode;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

/** Turns a resource of one class into a resource of another. */
public interface ResourceTranscoder {
    Resource transcode(Resource resource, Options options);
}
