// Stand-in for Glide's DiskCacheStrategy constants (shrunk name n2.p_2): a is ALL.
package n2;

public final class p_2 extends o_2 {
    public static final o_2 a = new p_2();
}
