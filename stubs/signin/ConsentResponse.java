// Stand-in for Play services' sign-in consent response (read by RemoteStub for code 9): an empty Parcelable.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsentResponse implements Parcelable {

    public static final Parcelable.Creator<ConsentResponse> CREATOR = new Parcelable.Creator<ConsentResponse>() {
        @Override
        public ConsentResponse createFromParcel(Parcel in) {
            return new ConsentResponse();
        }

        @Override
        public ConsentResponse[] newArray(int size) {
            return new ConsentResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
