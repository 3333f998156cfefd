/*
 * Wraps two ints written as fields 2 and 3 of a safe-parcelable object, which IntPairResultCreator
 * maps back in the same order.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Result object for simple (int, int) returns. */
public final class IntPairResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntPairResult> CREATOR = new IntPairResultCreator();

    public final int first;
    public final int second;

    public IntPairResult(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: new IntPairResult(4000, 7) writes field 2 = 4000 and field 3 = 7, and the
        // creator restores first = 4000 and second = 7.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, first);
        SafeParcelWriter.writeInt(dest, 3, second);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
