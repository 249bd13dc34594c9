// Stand-in for the ads SDK's session (not rebuilt here).
package adkit;

public final class AdSession {
    public int refreshes;

    public void refresh() {
        refreshes++;
    }
}
