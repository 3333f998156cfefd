package w0;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Stand-in for the Play services parcel codec that the wearable.internal stubs read call
 * arguments with: a presence flag (0 for null) followed by the parcelable, as the proxy writes it.
 */
public final class c_2 {

    private c_2() {
    }

    public static <T extends Parcelable> T a(Parcel data, Parcelable.Creator<T> creator) {
        return data.readInt() == 0 ? null : creator.createFromParcel(data);
    }
}
