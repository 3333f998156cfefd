package common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import common.a_2;

public class ConnectionResultCreator implements Parcelable.Creator<a_2> {
    @Override
    public a_2 createFromParcel(Parcel in) {
        int version;
        int vCode;
        PendingIntent PI;
        String str;
        version = 0;
        vCode = 0;
        PI = null;
        str = null;

        // pos bounds this object's data, and fields are read until the parcel reaches it.
        int pos = p0.b_2.r(in);
        while(in.dataPosition() < pos) {
            int varType = p0.b_2.l(in);
            // Field ids 1 to 4 fill the locals, and any other id is skipped through q.
            switch (p0.b_2.i(varType)) {
                case 1:
                    vCode = p0.b_2.n(in, varType);
                    continue;
                case 2:
                    version = p0.b_2.n(in, varType);
                    continue;
                case 3:
                    PI = (PendingIntent)p0.b_2.c(in, varType, PendingIntent.CREATOR);
                    continue;
                case 4:
                    str = p0.b_2.d(in, varType);
                    continue;
                default:
                    p0.b_2.q(in, varType);
                    continue;
            }
        }
        p0.b_2.h(in, pos);
        // vCode (field 1) comes before version (field 2) here. Absent fields stay 0 or null.
        return new a_2(vCode, version, PI, str);
    }

    @Override
    public a_2[] newArray(int size) {
        return new a_2[size];
    }
}
