// Stand-in for the ads SDK's initialization status listener (not rebuilt here).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public class InitializationStatusListener {
    public List<?> statuses;

    public void onComplete(List<?> statuses) throws RemoteException {
        this.statuses = statuses;
    }
}
