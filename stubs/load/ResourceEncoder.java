// Stand-in for Glide's ResourceEncoder; the code only looks encoders up, so it has no members.
package load;

public interface ResourceEncoder {
}
