// Stand-in for Google Mobile Ads' video options parcel (shrunk name m3.f3_2), built from the
// VideoOptions builder.
package m3;

import n2.l_2;

public final class f3_2 {
    public f3_2(l_2 builder) {
    }
}
