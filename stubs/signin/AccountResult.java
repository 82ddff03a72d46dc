// Stand-in for Play services' sign-in account result (read by RemoteStub for code 3): an empty Parcelable.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountResult implements Parcelable {

    public static final Parcelable.Creator<AccountResult> CREATOR = new Parcelable.Creator<AccountResult>() {
        @Override
        public AccountResult createFromParcel(Parcel in) {
            return new AccountResult();
        }

        @Override
        public AccountResult[] newArray(int size) {
            return new AccountResult[size];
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
