/*
 * Keeps an ordered list of registered entries and answers which encoder or transcoder fits a pair
 * of classes. Each lookup walks the list from the start and takes the first fit, so earlier
 * entries win; every lookup method is synchronized on the registry.
 */
package app.transcode;

import java.util.ArrayList;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.provider.ResourceEncoderRegistry;

public final class TranscoderRegistry {
    public final ArrayList transcoders;

    // every kind starts with an empty list
    public TranscoderRegistry(int kind) {
        if (kind != 1) {
            if (kind != 2) {
                transcoders = new ArrayList<>();
                return;
            } else {
                transcoders = new ArrayList<>();
                return;
            }
        } else {
            transcoders = new ArrayList<>();
            return;
        }
    }

    /**
     * Returns the first entry whose resourceClass is a supertype of the given one, so registration
     * order decides between overlapping entries. Returns null when none matches.
     */
    public final synchronized ResourceEncoder findEncoder(Class resourceClass) {
        int size = transcoders.size();
        for (int i = 0; i < size; i++) {
            ResourceEncoderRegistry.Entry entry = (ResourceEncoderRegistry.Entry) transcoders.get(i);
            if (entry.resourceClass.isAssignableFrom(resourceClass)) {
                return entry.encoder;
            }
        }
        return null;
    }

    public final synchronized ResourceTranscoder findTranscoder(Class resourceClass, Class transcodeClass) {
        // When the resource is already of the wanted type no entry is searched; for example a
        // Bitmap resource asked for as Object gets the identity transcoder.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return IdentityTranscoder.INSTANCE;
        }
        for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) transcoders) {
            if (entry.resourceClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.transcodeClass)) {
                return entry.transcoder;
            }
        }

        // Unlike findEncoder, a miss here throws instead of returning null.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
    }

    public final synchronized ArrayList findTranscodeTargets(Class resourceClass, Class transcodeClass) {
        ArrayList list = new ArrayList<>();
        // If the resource already fits, the only target is transcodeClass itself; otherwise each
        // matching entry adds its target once, in list order, and no match gives an empty list
        // rather than an exception.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            list.add(transcodeClass);
            return list;
        }
        for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) transcoders) {
            if (entry.resourceClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.transcodeClass) && !list.contains(entry.transcodeClass)) {
                list.add(entry.transcodeClass);
            }
        }
        return list;
    }
}
