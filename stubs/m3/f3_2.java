// Stand-in for Google Mobile Ads' video options parcel (shrunk name m3.f3_2), built from the
// VideoOptions builder.
package m3;

import n2.l_2;

public final class f3_2 {
    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    public f3_2(l_2 builder) {
        this.startMuted = builder.a;
        this.customControlsRequested = builder.b;
        this.clickToExpandRequested = builder.c;
    }
}
