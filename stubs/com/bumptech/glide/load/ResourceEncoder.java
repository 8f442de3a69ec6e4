// Stand-in for Glide's ResourceEncoder; the code only looks encoders up, so it has no members.
package com.bumptech.glide.load;

public interface ResourceEncoder {
}
