// Stand-in for Google Mobile Ads' internal IAdLoaderBuilder (obfuscated name app.bridge.nl):
// T3 sets the native-ad listener, G0 the AdListener, b builds the loader.
package app.bridge;

import android.os.RemoteException;

public class nl extends nn {
    public nl(String unitId) {
        this.unitId = unitId;
    }

    public void T3(ny listener) throws RemoteException {
        this.listener = listener;
    }

    public void G0(xj adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public mn b() throws RemoteException {
        return new mn(this);
    }
}
