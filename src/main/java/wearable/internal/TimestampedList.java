/*
 * Holds a version, a timestamp and a list, written as fields 2, 3 and 4 of a safe-parcelable
 * object.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class TimestampedList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimestampedList> CREATOR = new TimestampedListCreator();

    private final long timestamp;
    private final int version;
    private final List items;

    /**
     * The arguments come as version then timestamp, matching field ids 2 and 3 rather than the
     * order in which the fields are declared.
     */
    public TimestampedList(int version, long timestamp, List items) {
        this.version = version;
        this.timestamp = timestamp;
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, version);
        SafeParcelWriter.writeLong(dest, 3, timestamp);
        // The timestamp is written as a long and the list as a typed list, so any reader must use
        // the matching readers for ids 3 and 4.
        SafeParcelWriter.writeTypedList(dest, 4, items, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
