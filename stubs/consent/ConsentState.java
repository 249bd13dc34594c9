// Stand-in for the consent SDK's consent information (not rebuilt here).
package consent;

public final class ConsentState {
    public final Object lock = new Object();
    public boolean initialized;
    public final StoredInfo store;
    public final FormLoader formHolder;

    public ConsentState(StoredInfo store, FormLoader formHolder) {
        this.store = store;
        this.formHolder = formHolder;
    }

    public int currentState() {
        synchronized (lock) {
            return initialized ? store.preferences.getInt("consent_status", 0) : 0;
        }
    }
}
