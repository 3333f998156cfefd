/*
 * Rebuilds a CapabilityInfo from a parcel by walking field headers up to the object's end offset.
 * For each known field id it keeps the last value seen, and it skips any other id. The result goes
 * through the CapabilityInfo constructor, so a parcel that lacks field 2 or field 3 fails there
 * with a NullPointerException instead of producing an instance.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.zzfw;

import java.util.ArrayList;

/**
 * Reads field 2 as the name and field 3 as a list of zzfw, matching CapabilityInfo.writeToParcel.
 */
public class CapabilityInfoCreator
        implements Parcelable.Creator<CapabilityInfo> {
    @Override
    public CapabilityInfo createFromParcel(Parcel parcel) {
        int headerEnd = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        ArrayList capabilities = null;
        while (parcel.dataPosition() < headerEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    capabilities = SafeParcelReader.createTypedList(parcel, header, zzfw.CREATOR);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        // Fails if the last field read ran past the end offset returned by validateObjectHeader.
        SafeParcelReader.ensureAtEnd(parcel, headerEnd);
        return new CapabilityInfo(name, capabilities);
    }

    @Override
    public CapabilityInfo[] newArray(int size) {
        return new CapabilityInfo[size];
    }
}
