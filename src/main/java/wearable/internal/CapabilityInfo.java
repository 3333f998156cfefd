/*
 * Holds a capability name and a list of elements, and writes them as a safe-parcelable object that
 * CapabilityInfoCreator reads back through CREATOR. The constructor rejects a null name or list.
 * Every instance, including one rebuilt from a parcel, therefore carries both. Equality and
 * hashing use only the name and the list.
 */
package wearable.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;
import java.util.Set;

/**
 * Data Transfer Object for a CapabilityInfo.
 */
public final class CapabilityInfo extends AbstractSafeParcelable implements a1.b_2 {
    private final String name;
    private final List capabilities;

    private final Object lock;
    private Set cachedSet;

    public final String getName() {
        return name;
    }

    public CapabilityInfo(String name, List capabilities) {
        this.lock = new Object();
        this.name = name;
        this.capabilities = capabilities;
        this.cachedSet = null;
        Preconditions.checkNotNull(this.name);
        Preconditions.checkNotNull(this.capabilities);
    }

    /** The {@link Creator} implementation that generates instances of this class. */
    public static final Creator<CapabilityInfo> CREATOR = new CapabilityInfoCreator();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != CapabilityInfo.class) {
            return false;
        }
        CapabilityInfo that = (CapabilityInfo) o;
        return getName().equals(that.getName()) && capabilities.equals(that.capabilities);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        // Example: a name hash of 1 and a list hash of 2 give 31 * (1 + 31) + 2 = 994. An equal
        // name and list always give an equal result, which keeps hashCode consistent with equals.
        result = 31 * (result + 31) + (capabilities != null ? capabilities.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CapabilityInfo{" + name + ", " + capabilities + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header opened here is closed by finishObjectHeader after both fields, so the
        // reader's end offset spans them. Field ids 2 and 3 must stay in step with
        // CapabilityInfoCreator.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, getName(), false);
        // CapabilityInfoCreator reads these elements back through zzfw.CREATOR.
        SafeParcelWriter.writeTypedList(dest, 3, capabilities, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

}
