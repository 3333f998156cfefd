/*
 * Carries an int version and a list written as typed parcelables in fields 2 and 3.
 * CapabilityListResultCreator decodes every list element as a CapabilityInfo, so the list must
 * hold only CapabilityInfo objects for a round trip to succeed.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class CapabilityListResult extends AbstractSafeParcelable
{
    /** The {@link Parcelable.Creator} implementation that generates instances of this class. */
    public static final Parcelable.Creator<CapabilityListResult> CREATOR =
            new CapabilityListResultCreator();

    public final int version;
    public final List capabilities;

    public CapabilityListResult(int version, List capabilities)
    {
        this.version = version;
        this.capabilities = capabilities;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, this.version);
        // A null list writes no field 3 and comes back null, while an empty list comes back as an
        // empty list.
        SafeParcelWriter.writeTypedList(dest, 3, this.capabilities, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
