// Stand-in for Play services' sign-in result task: run on the coordinator's handler, it hands the
// response to the coordinator (its last result).
package signintask;

import apiclient.SignInCoordinator;
import signin.SignInResponse;

public final class SignInResultRunnable implements Runnable {
    private final SignInCoordinator coordinator;
    private final SignInResponse response;

    public SignInResultRunnable(SignInCoordinator coordinator, SignInResponse response) {
        this.coordinator = coordinator;
        this.response = response;
    }

    @Override
    public void run() {
        coordinator.lastResult = response;
    }
}
