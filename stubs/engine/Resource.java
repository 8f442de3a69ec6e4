// Stand-in for Glide's engine Resource; the code only passes resources along, so it has no members.
package engine;

public interface Resource {
}
