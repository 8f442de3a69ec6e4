/*
 * Transcoder that hands back the same resource untouched; TranscoderRegistry returns its single
 * INSTANCE when no conversion is needed.
 */
package app.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTranscoder implements ResourceTranscoder {
    public static final IdentityTranscoder INSTANCE = new IdentityTranscoder();

    @Override
    public final Resource transcode(Resource resource, Options options) {
        return resource;
    }
}
