/*
 * Describes a named feature with a version. It is compared and hashed by name and effective
 * version, and written as a safe-parcel that FeatureCreator reads back.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class Feature extends AbstractSafeParcelable {

    public static final Parcelable.Creator<Feature> CREATOR = new FeatureCreator();
    private final String name;
    private final int legacyVersion;
    /**
     * -1 marks an unset version, which makes getVersion fall back to legacyVersion.
     */
    private final long version;

    public Feature(String name, int legacyVersion, long version) {
        super();
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    @Override
    public boolean equals(Object obj) {
        // Two features are equal when their names match, with two nulls counting as a match, and
        // their getVersion values match. So a feature with legacyVersion 3 and version -1 equals
        // one with the same name, legacyVersion 0 and version 3.
        boolean flag = true;
        if (!(obj instanceof Feature))
            flag = false;
        else
        if ((getName() == null || !getName().equals(((Feature)obj).getName())) && (getName() != null || ((Feature)obj).getName() != null) || getVersion() != ((Feature)obj).getVersion())
            flag = false;
        return flag;
    }

    public String getName() {
        return name;
    }

    public long getVersion() {
        if (version == -1L)
            return legacyVersion;
        return version;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getName(), getVersion());
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this).add("name", getName()).add("version", getVersion()).toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int posOut;
        posOut = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, getName(), false);
        SafeParcelWriter.writeInt(out, 2, legacyVersion);
        // Field 3 gets getVersion rather than the raw field. So a feature built with version -1
        // and legacyVersion 5 writes 5 in both field 2 and field 3.
        SafeParcelWriter.writeLong(out, 3, getVersion());
        SafeParcelWriter.finishObjectHeader(out, posOut);
    }
}
