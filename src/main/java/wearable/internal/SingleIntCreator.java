/*
 * Builds IntEvent objects from a safe-parcelable object. It finds the end offset, reads field
 * headers until that offset, then passes the one int to the IntEvent constructor.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds IntEvent from field 2 alone. Other field IDs are skipped, and a missing field 2 gives 0.
 */
public class SingleIntCreator implements Parcelable.Creator<IntEvent> {
    public IntEvent createFromParcel(Parcel source) {
        int value = 0;
        int headerEnd = SafeParcelReader.validateObjectHeader(source);
        while (source.dataPosition() < headerEnd) {
            int startPosition = SafeParcelReader.readHeader(source);
            switch (SafeParcelReader.getFieldId(startPosition)) {
                case 2: // value
                    // A repeated field 2 overwrites the earlier value, so the last one wins.
                    value = SafeParcelReader.readInt(source, startPosition);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(source, startPosition);
            }
        }

        // Throws if the last field read ran past the end offset, rather than returning a partly
        // read event.
        SafeParcelReader.ensureAtEnd(source, headerEnd);
        return new IntEvent(value);
    }

    public IntEvent[] newArray(int size) {
        return new IntEvent[size];
    }

}
