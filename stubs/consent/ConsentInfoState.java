// Stand-in for the UMP SDK's ConsentInformation (also called s4.t0_2): ready is set under lock
// once an update was asked for; b requests the update; store holds the consent status.
package consent;

public final class ConsentInfoState {
    public final Object lock = new Object();
    public boolean ready;
    public final ConsentStore store;
    public final s4.y0_2 b;

    public ConsentInfoState(ConsentStore store, s4.y0_2 b) {
        this.store = store;
        this.b = b;
    }
}
