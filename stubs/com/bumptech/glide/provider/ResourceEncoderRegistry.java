// Stand-in for Glide's ResourceEncoderRegistry; only its Entry is used: an encoder for
// resources of resourceClass.
package com.bumptech.glide.provider;

import com.bumptech.glide.load.ResourceEncoder;

public final class ResourceEncoderRegistry {
    public static final class Entry {
        public final Class resourceClass;
        public final ResourceEncoder encoder;

        public Entry(Class resourceClass, ResourceEncoder encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }
    }
}
