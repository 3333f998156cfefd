package wearable.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/*
 * Stand-in for the Play services wearable node parcel s1 that the listener's node events and
 * CapabilityInfo's list carry: a node known by its id (field 2), equal to any node of that id.
 */
public final class s1 extends AbstractSafeParcelable {
    public static final Creator<s1> CREATOR = new Creator<s1>() {
        @Override
        public s1 createFromParcel(Parcel in) {
            int end = SafeParcelReader.validateObjectHeader(in);
            String id = null;
            while (in.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(in);
                if (SafeParcelReader.getFieldId(header) == 2) {
                    id = SafeParcelReader.createString(in, header);
                } else {
                    SafeParcelReader.skipUnknownField(in, header);
                }
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new s1(id);
        }

        @Override
        public s1[] newArray(int size) {
            return new s1[size];
        }
    };

    public final String id;

    public s1(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, id, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof s1 && java.util.Objects.equals(id, ((s1) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
