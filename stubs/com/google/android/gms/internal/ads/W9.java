// Stand-in for the ads SDK's initialization status listener (not rebuilt here).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public class W9 {
    public List<?> statuses;

    public void G1(List<?> statuses) throws RemoteException {
        this.statuses = statuses;
    }
}
