package app.transcode;

import load.Options;

import engine.Resource;

/**
 * Returns the same resource unchanged and ignores options. One shared instance.
 */
public final class IdentityTranscoder implements ResourceTranscoder {
    public static final IdentityTranscoder INSTANCE = new IdentityTranscoder();

    @Override
    public final Resource transcode(Resource resource, Options options) {
        return resource;
    }
}
