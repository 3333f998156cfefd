/*
 * Reads a CapabilityListResult, taking field 2 as the version and field 3 as a typed list. Each
 * element of that list is rebuilt by CapabilityInfoCreator through CapabilityInfo.CREATOR. Field
 * ids this reader does not know are passed over by skipUnknownField instead of failing the read.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public class CapabilityListResultCreator
        implements Parcelable.Creator<CapabilityListResult> {
    @Override
    public CapabilityListResult createFromParcel(Parcel parcel) {
        int headerEnd = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        ArrayList capabilities = null;
        while (parcel.dataPosition() < headerEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    // If one element lacks its name or list, its CapabilityInfo constructor
                    // throws, and the whole read fails with it.
                    capabilities = SafeParcelReader.createTypedList(parcel, header, CapabilityInfo.CREATOR);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, headerEnd);
        return new CapabilityListResult(version, capabilities);
    }

    @Override
    public CapabilityListResult[] newArray(int size) {
        return new CapabilityListResult[size];
    }
}
