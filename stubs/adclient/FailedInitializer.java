// Stand-in for the ads SDK's initializer that reports a failed start (not rebuilt here).
package adclient;

import com.google.android.gms.internal.ads.W9;

public final class FailedInitializer {
    public W9 statusListener;
}
