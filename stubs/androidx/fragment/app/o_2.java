// Stand-in for an AndroidX fragment runnable.
package androidx.fragment.app;

public final class o_2 {
    public int runs;

    public void I() {
        runs++;
    }
}
