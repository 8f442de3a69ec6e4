// Stand-in for the UMP SDK's form-loader component (shrunk name j.v_2): d provides the loader
// for the given form.
package j;

import consent.ConsentStore;
import s4.k_2;
import s4.m_2;
import s4.p0_2;

public final class v_2 {
    public final p0_2 d;

    public v_2(ConsentStore store, m_2 form) {
        d = new p0_2(() -> new k_2(store, form));
    }
}
