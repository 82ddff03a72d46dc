/*
 * Wraps a remote binder and its interface descriptor; asBinder returns that binder so the pair can
 * be used wherever an IInterface is expected.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
