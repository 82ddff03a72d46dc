// Stand-in for Play services' sign-in coordinator: the receiving end of the sign-in callback binder.
// RemoteStub posts a code-8 SignInResponse to its handler; SignInResultRunnable stores it in lastResult.
package apiclient;

import android.os.Handler;

import app.ipc.RemoteStub;
import signin.SignInCallbacks;
import signin.SignInResponse;

public class SignInCoordinator extends RemoteStub implements SignInCallbacks {
    public static final String DESCRIPTOR = "signin.SignInCallbacks";

    public final Handler handler;
    public SignInResponse lastResult;

    public SignInCoordinator(Handler handler) {
        super(DESCRIPTOR);
        this.handler = handler;
    }
}
