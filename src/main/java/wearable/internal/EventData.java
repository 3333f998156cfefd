package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.internal.zzfw;

/** Event data of an int and a node, read back by EventDataCreator. */
public final class EventData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EventData> CREATOR = new EventDataCreator();

    /**
     * Sent as fields 2 and 3. A null node is left out of the parcel and read back as null.
     */
    public final int value;
    public final zzfw node;

    public EventData(int value, zzfw node) {
        this.value = value;
        this.node = node;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, value);
        SafeParcelWriter.writeParcelable(dest, 3, node, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
