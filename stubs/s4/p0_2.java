// Stand-in for the UMP SDK's lazy provider (shrunk name s4.p0_2): a() builds once, then returns
// the same object.
package s4;

import java.util.function.Supplier;

public final class p0_2 {
    private final Supplier<Object> factory;
    private Object value;

    public p0_2(Supplier<Object> factory) {
        this.factory = factory;
    }

    public synchronized Object a() {
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}
