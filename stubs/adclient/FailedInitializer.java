// Stand-in for the ads SDK's initializer that reports a failed start (not rebuilt here).
package adclient;

import com.google.android.gms.internal.ads.InitializationStatusListener;

public final class FailedInitializer {
    public InitializationStatusListener statusListener;
}
