/*
 * Rebuilds a TimestampedList from a safe-parcel by reading field headers up to the end the object
 * header gives, then checking that the position landed exactly there. Field ids it does not know
 * are skipped, so extra fields do not break the read.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.zzfw;

import java.util.ArrayList;

/**
 * Reads field 2 as the version, field 3 as the timestamp and field 4 as a typed list of zzfw,
 * matching TimestampedList.writeToParcel. A missing field leaves 0 or null.
 */
public class TimestampedListCreator implements Parcelable.Creator<TimestampedList> {
    @Override
    public TimestampedList createFromParcel(Parcel parcel) {
        int headerEnd = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        long timestamp = 0L;
        // Stays null when field 4 is absent, and that null is passed as is to the TimestampedList
        // constructor. A present field yields the list that createTypedList builds with
        // zzfw.CREATOR.
        ArrayList items = null;
        while (parcel.dataPosition() < headerEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 4: {
                    items = SafeParcelReader.createTypedList(parcel, header, zzfw.CREATOR);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, headerEnd);
        return new TimestampedList(version, timestamp, items);
    }

    @Override
    public TimestampedList[] newArray(int size) {
        return new TimestampedList[size];
    }
}
