// Stand-in for Play services' sign-in callbacks binder interface: the interface app.ipc.RemoteStub's
// receiving objects implement (RemoteStub only casts to it).
package signin;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
}
