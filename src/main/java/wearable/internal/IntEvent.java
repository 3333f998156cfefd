/*
 * Holds one int and writes it as a safe-parcel object. An object header is opened, the value goes
 * under field id 2, and closing the header records a length that covers that field.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Event carrying a single int, read back by SingleIntCreator. */
public final class IntEvent extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntEvent> CREATOR = new SingleIntCreator();

    /**
     * Sent as field 2.
     */
    public final int value;

    public IntEvent(int value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, value);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
