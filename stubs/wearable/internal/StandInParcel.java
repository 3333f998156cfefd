package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.function.IntFunction;
import java.util.function.Supplier;

/*
 * Shared base of the stand-ins for the Play services wearable parcels that only Play services' own
 * service writes and whose fields no file here reads: each is written as an object with no fields
 * and read back, past any fields it holds, as a new instance through its CREATOR.
 */
abstract class StandInParcel extends AbstractSafeParcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }

    static <T> Parcelable.Creator<T> creator(Supplier<T> factory, IntFunction<T[]> arrays) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    SafeParcelReader.skipUnknownField(in, SafeParcelReader.readHeader(in));
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return factory.get();
            }

            @Override
            public T[] newArray(int size) {
                return arrays.apply(size);
            }
        };
    }
}
