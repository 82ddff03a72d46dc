package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a Parcelable written behind an int flag: 0 means null, anything else means the object follows.
 */
public final class ParcelReader {

    private ParcelReader() {
    }

    public static <T> T read(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
