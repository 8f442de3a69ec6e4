package app.transcode;

import engine.Resource;
import load.Options;

/** Turns a resource of one class into a resource of another. */
public interface ResourceTranscoder {
    Resource transcode(Resource resource, Options options);
}
