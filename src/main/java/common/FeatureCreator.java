/*
 * Reads a Feature from a safe-parcel by walking its tagged fields up to the object's end and
 * passing them to the Feature constructor.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class FeatureCreator implements Parcelable.Creator<Feature> {
    @Override
    public Feature createFromParcel(Parcel in) {
        int legacyVersion;
        long version;
        String s;
        // Starting at -1 means a parcel without field 3 yields a Feature whose getVersion returns
        // the field 2 value.
        version = -1L;
        s = null;
        legacyVersion = 0;
        int pos = SafeParcelReader.validateObjectHeader(in);
        while(in.dataPosition() < pos) {
            int varType = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(varType)) {
                case 1: {
                    s = SafeParcelReader.createString(in, varType);
                    continue;
                }
                case 2: {
                    legacyVersion = SafeParcelReader.readInt(in, varType);
                    continue;
                }
                case 3: {
                    version = SafeParcelReader.readLong(in, varType);
                    continue;
                }
                default: {
                    // Unknown ids are skipped, so parcels carrying extra fields can still be read.
                    SafeParcelReader.skipUnknownField(in, varType);
                    continue;
                }
            }
        }
        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(in, pos);
        return new Feature(s, legacyVersion, version);
    }

    @Override
    public Feature[] newArray(int size) {
        return new Feature[size];
    }
}
