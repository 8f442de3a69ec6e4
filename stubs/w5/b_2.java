// Stand-in for the UMP SDK's ConsentRequestParameters (shrunk name w5.b_2): a is the under-age
// tag, b the debug settings, c the ad-mob app id.
package w5;

public final class b_2 {
    public boolean a;
    public Object b;
    public Object c;
}
