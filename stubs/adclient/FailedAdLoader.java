// Stand-in for the ads SDK's loader that reports a failed load (not rebuilt here).
package adclient;

public final class FailedAdLoader {
    public FailedAdManager owner;
}
