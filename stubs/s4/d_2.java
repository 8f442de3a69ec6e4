// Stand-in for the UMP SDK's form source (shrunk name s4.d_2): a is the consent store.
package s4;

import consent.ConsentStore;

public final class d_2 {
    public final ConsentStore a;

    public d_2(ConsentStore a) {
        this.a = a;
    }
}
