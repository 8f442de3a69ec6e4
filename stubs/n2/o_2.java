// Stand-in for Glide's DiskCacheStrategy (shrunk name n2.o_2): the cache rule a request is given.
// The stand-in Glide loads every request fresh, so the rule is only carried along.
package n2;

public class o_2 {
}
