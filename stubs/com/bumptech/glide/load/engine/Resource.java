// Stand-in for Glide's engine Resource; the code only passes resources along, so it has no members.
package com.bumptech.glide.load.engine;

public interface Resource {
}
