/*
 * Immutable triple: all three fields are final and set once, so an entry's class pair and
 * transcoder never change after construction.
 */
package app.transcode;

/** One registration of TranscoderRegistry: transcoder turns resourceClass into transcodeClass. */
public final class TranscoderEntry {
    public final Class resourceClass;
    public final Class transcodeClass;
    public final ResourceTranscoder transcoder;

    public TranscoderEntry(Class resourceClass, Class transcodeClass, ResourceTranscoder transcoder) {
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.transcoder = transcoder;
    }
}
