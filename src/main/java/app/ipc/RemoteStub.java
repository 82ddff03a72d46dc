/*
 * Handles incoming binder calls for the sign-in callback interface registered under the descriptor
 * given to the constructor. onTransact checks the caller's descriptor, then reads each known
 * code's arguments from the parcel in the order they were written. Only code 8 acts on its
 * arguments, passing the sign-in response to the coordinator's handler. Codes 3, 4, 6, 7 and 9
 * consume their arguments and reply with success, and unknown codes return false.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import signin.AccountResult;
import signin.ConsentResponse;
import signin.SignInCallbacks;
import signin.SignInResponse;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import apiclient.SignInCoordinator;

import connection.ConnectionResult;

import signintask.SignInResultRunnable;

public class RemoteStub extends Binder implements IInterface {

    /**
     * Registering this object under the descriptor lets queryLocalInterface return it to callers
     * in the same process, and lets getInterfaceDescriptor report the descriptor checked in
     * onTransact.
     */
    public RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xffffff are left to Binder itself.
        if (code > 0xffffff) {
            // If Binder does not handle a high code, control falls into the switch, where no case
            // matches, so the method returns false.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws a SecurityException when the caller wrote a different descriptor, so no
            // arguments are read for a mismatched interface.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // This cast requires the stub to also be a SignInCallbacks; otherwise every transaction
        // that reaches this line throws a ClassCastException.
        SignInCallbacks callbacks = (SignInCallbacks) this;

        switch (code) {
            case 3: {
                // Arguments must be read in the order the caller wrote them: the connection result
                // first, then the account result.
                ConnectionResult connectionResult = ParcelReader.read(data, ConnectionResult.CREATOR);
                AccountResult accountResult = ParcelReader.read(data, AccountResult.CREATOR);
                break;
            }
            case 4:
            case 6: {
                Status status = ParcelReader.read(data, Status.CREATOR);
                break;
            }
            case 7: {
                Status status = ParcelReader.read(data, Status.CREATOR);
                GoogleSignInAccount account = ParcelReader.read(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8: {
                SignInResponse response = ParcelReader.read(data, SignInResponse.CREATOR);
                SignInCoordinator coordinator = (SignInCoordinator) callbacks;
                // Posting moves the response handling off the binder thread and onto the
                // coordinator's handler thread. This case also requires the stub to be a
                // SignInCoordinator.
                coordinator.handler.post(new SignInResultRunnable(coordinator, response));
                break;
            }
            case 9: {
                ConsentResponse parcelable = ParcelReader.read(data, ConsentResponse.CREATOR);
                break;
            }
            default:
                return false;
        }
        // Every handled code replies with no exception, so the caller sees a normal return.
        reply.writeNoException();
        return true;
    }
}
