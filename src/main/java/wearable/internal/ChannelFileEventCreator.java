/*
 * Rebuilds a ChannelFileEvent from a safe-parcel. It validates the object header to learn where
 * the object ends, reads field headers up to that position and keeps the known fields, then builds
 * the event.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads field 2 as statusCode and field 3 as a ParcelFileDescriptor, matching
 * ChannelFileEvent.writeToParcel. Either may be missing, leaving 0 or null.
 */
public class ChannelFileEventCreator implements Parcelable.Creator<ChannelFileEvent> {
    @Override
    public ChannelFileEvent createFromParcel(Parcel parcel) {
        ParcelFileDescriptor fd = null;
        int statusCode = 0;
        int headerEnd = SafeParcelReader.validateObjectHeader(parcel);
        // Unknown field ids are skipped rather than rejected, so a parcel carrying extra fields
        // still reads. ensureAtEnd then checks that the loop stopped exactly at headerEnd.
        while (parcel.dataPosition() < headerEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    fd = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, headerEnd);
        return new ChannelFileEvent(statusCode, fd);
    }

    @Override
    public ChannelFileEvent[] newArray(int size) {
        return new ChannelFileEvent[size];
    }
}
