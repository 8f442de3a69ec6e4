// Stand-in for Glide's load Options; the code only passes them along, so it has no members.
package com.bumptech.glide.load;

public final class Options {
}
