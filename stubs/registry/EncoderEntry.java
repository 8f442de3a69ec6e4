// Stand-in for Glide's ResourceEncoderRegistry.Entry: an encoder for resources of dataClass.
package registry;

import load.ResourceEncoder;

public final class EncoderEntry {
    public final Class dataClass;
    public final ResourceEncoder encoder;

    public EncoderEntry(Class dataClass, ResourceEncoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
