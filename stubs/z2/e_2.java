// Stand-in for Glide's RequestListener (shrunk z2.e): told on the main thread when a request
// ends. Returning false lets the request set the target as usual.
package z2;

public interface e_2 {
    boolean onLoadFailed(Exception e);

    boolean onResourceReady(Object resource);
}
