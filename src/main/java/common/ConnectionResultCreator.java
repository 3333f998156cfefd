/*
 * Rebuilds a ConnectionResult from a safe-parcel. It reads the object header to find where the
 * object ends, then loops over the tagged fields up to that point. Finally it checks that the
 * parcel stands at that end and builds the result.
 */
package common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class ConnectionResultCreator implements Parcelable.Creator<ConnectionResult> {
    @Override
    public ConnectionResult createFromParcel(Parcel in) {
        int statusCode;
        int vCode;
        PendingIntent PI;
        String str;
        statusCode = 0;
        vCode = 0;
        PI = null;
        str = null;

        // pos is the end offset of this object in the parcel, so the loop stops at the object's
        // end even when more data follows.
        int pos = SafeParcelReader.validateObjectHeader(in);
        while(in.dataPosition() < pos) {
            int varType = SafeParcelReader.readHeader(in);
            // Field ids 1 to 4 fill the locals, and any other id is skipped.
            switch (SafeParcelReader.getFieldId(varType)) {
                case 1:
                    vCode = SafeParcelReader.readInt(in, varType);
                    continue;
                case 2:
                    statusCode = SafeParcelReader.readInt(in, varType);
                    continue;
                case 3:
                    // Field 3 is unparceled through PendingIntent.CREATOR into a full
                    // PendingIntent.
                    PI = SafeParcelReader.createParcelable(in, varType, PendingIntent.CREATOR);
                    continue;
                case 4:
                    str = SafeParcelReader.createString(in, varType);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(in, varType);
                    continue;
            }
        }
        // Throws if the reads did not stop exactly at pos.
        SafeParcelReader.ensureAtEnd(in, pos);
        // vCode goes unused: the public constructor sets its own. Absent fields stay 0 or null.
        return new ConnectionResult(statusCode, PI, str);
    }

    @Override
    public ConnectionResult[] newArray(int size) {
        return new ConnectionResult[size];
    }
}
