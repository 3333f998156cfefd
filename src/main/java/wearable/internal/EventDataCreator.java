/*
 * Reads an EventData from a safe-parcelable object. It pulls an int and a zzfw by field id and
 * hands both to the EventData constructor once the end offset is reached.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.zzfw;

/**
 * Rebuilds EventData from field 2 (an int) and field 3 (an zzfw). A missing field leaves 0 or null.
 */
public final class EventDataCreator implements Parcelable.Creator<EventData> {
    
    public EventDataCreator() {
        super();
    }
    
    public final EventData createFromParcel(Parcel parcel) {
        int headerEnd = SafeParcelReader.validateObjectHeader(parcel);
        int value = 0;
        zzfw node = null;
        while(parcel.dataPosition() < headerEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 2: {
                    value = SafeParcelReader.readInt(parcel, header);
                    // Here continue goes straight to the next loop test; since nothing follows the
                    // switch, it acts like break.
                    continue;
                }
                case 3: {
                    // The zzfw is rebuilt by zzfw.CREATOR, and a repeated field 3 replaces the
                    // earlier value.
                    node = SafeParcelReader.createParcelable(parcel, header, zzfw.CREATOR);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        // Fails if the last field read ran past the end offset.
        SafeParcelReader.ensureAtEnd(parcel, headerEnd);
        return new EventData(value, node);
    }
    
    public final EventData[] newArray(int size) {
        return new EventData[size];
    }
}
