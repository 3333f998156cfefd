package common;

import android.os.Parcel;
import android.os.Parcelable;

public class FeatureCreator implements Parcelable.Creator<Feature> {
    @Override
    public Feature createFromParcel(Parcel in) {
        int version;
        long ver;
        String s;
        // This stays -1 when field 3 is absent, which makes getVersion fall back to field 2.
        ver = -1L;
        s = null;
        version = 0;
        // Tagged fields are read up to pos, and unknown ids are skipped rather than failing.
        int pos = p0.b_2.r(in);
        while(in.dataPosition() < pos) {
            int varType = p0.b_2.l(in);
            switch (p0.b_2.i(varType)) {
                case 1: {
                    s = p0.b_2.d(in, varType);
                    continue;
                }
                case 2: {
                    version = p0.b_2.n(in, varType);
                    continue;
                }
                case 3: {
                    ver = p0.b_2.o(in, varType);
                    continue;
                }
                default: {
                    p0.b_2.q(in, varType);
                    continue;
                }
            }
        }
        p0.b_2.h(in, pos);
        return new Feature(s, version, ver);
    }

    @Override
    public Feature[] newArray(int size) {
        return new Feature[size];
    }
}
