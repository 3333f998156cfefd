/*
 * Wraps a single int status code, written as field 2 of a safe-parcelable object and read back by
 * IntResultCreator.
 */
package wearable.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Result object for simple int returns.
 */
public final class IntResult extends AbstractSafeParcelable
{
    public static final Creator<IntResult> CREATOR = new IntResultCreator();

    public final int statusCode;

    public IntResult(int statusCode)
    {
        this.statusCode = statusCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The header must be closed after the field is written so that the reader's end offset
        // covers it.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, statusCode);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
