// Stand-in for the ads SDK's manager that reports a failed load (not rebuilt here).
package adclient;

public final class FailedAdManager {
    public AdEventListener listener;
}
