package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds m1 from field 2 alone. Other field IDs are skipped, and a missing field 2 gives 0.
 */
public class SingleIntCreator implements Parcelable.Creator<m1> {
    public m1 createFromParcel(Parcel source) {
        int value = 0;
        int headerEnd = SafeParcelReader.validateObjectHeader(source);
        while (source.dataPosition() < headerEnd) {
            int startPosition = SafeParcelReader.readHeader(source);
            switch (SafeParcelReader.getFieldId(startPosition)) {
                case 2: // value
                    value = SafeParcelReader.readInt(source, startPosition);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(source, startPosition);
            }
        }

        // Throws if reading ran past the object's declared end.
        SafeParcelReader.ensureAtEnd(source, headerEnd);
        return new m1(value);
    }

    public m1[] newArray(int size) {
        return new m1[size];
    }

}
