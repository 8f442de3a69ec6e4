// Stand-in for the UMP SDK's form manager (shrunk name s4.l_2): a provides the form source, c
// holds the form that the last consent update made available (null before).
package s4;

import java.util.concurrent.atomic.AtomicReference;

public final class l_2 {
    public final p0_2 a;
    public final AtomicReference<m_2> c = new AtomicReference<>();

    public l_2(p0_2 a) {
        this.a = a;
    }
}
