// Stand-in for the ads SDK's ad listener (not rebuilt here).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class RemoteAdListener {
    public int errorCode;

    public void onAdFailedToLoad(int errorCode) throws RemoteException {
        this.errorCode = errorCode;
    }
}
