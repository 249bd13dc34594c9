// Stand-in for the ads SDK's ad event listener (not rebuilt here).
package adclient;

import android.os.RemoteException;

public class AdEventListener {
    public int errorCode;

    public void onFailedToLoad(int errorCode) throws RemoteException {
        this.errorCode = errorCode;
    }
}
