/*
 * Reads an IntPairResult by field id rather than by position. Fields 2 and 3 can therefore arrive
 * in either order, and any other id is skipped.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class IntPairResultCreator implements Parcelable.Creator<IntPairResult> {
  public IntPairResult createFromParcel(Parcel parcel) {
    // These are the defaults for absent fields: a parcel holding only field 3 = 9 gives first = 0
    // and second = 9.
    int first = 0;
    int second = 0;

    int headerEnd = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < headerEnd) {
      int startPosition = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(startPosition)) {
        case 2:
          first = SafeParcelReader.readInt(parcel, startPosition);
          break;
        case 3:
          second = SafeParcelReader.readInt(parcel, startPosition);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, startPosition);
      }
    }
    // Fails if the last field read ran past the object's end.
    SafeParcelReader.ensureAtEnd(parcel, headerEnd);
    return new IntPairResult(first, second);

  }

  public IntPairResult[] newArray(int size) {
    return new IntPairResult[size];
  }

}
