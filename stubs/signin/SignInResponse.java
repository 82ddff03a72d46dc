// Stand-in for Play services' sign-in response (read by RemoteStub for code 8 and handed to the
// SignInCoordinator): a Parcelable holding the sign-in's ConnectionResult.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import connection.ConnectionResult;

public class SignInResponse implements Parcelable {

    public static final Parcelable.Creator<SignInResponse> CREATOR = new Parcelable.Creator<SignInResponse>() {
        @Override
        public SignInResponse createFromParcel(Parcel in) {
            return new SignInResponse(ConnectionResult.CREATOR.createFromParcel(in));
        }

        @Override
        public SignInResponse[] newArray(int size) {
            return new SignInResponse[size];
        }
    };

    public final ConnectionResult connectionResult;

    public SignInResponse(ConnectionResult connectionResult) {
        this.connectionResult = connectionResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        connectionResult.writeToParcel(out, flags);
    }
}
