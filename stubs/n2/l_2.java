// Stand-in for Google Mobile Ads' VideoOptions.Builder (shrunk name n2.l_2): start muted (a),
// custom controls (b), click to expand (c).
package n2;

public final class l_2 {
    public boolean a;
    public boolean b;
    public boolean c;
}
