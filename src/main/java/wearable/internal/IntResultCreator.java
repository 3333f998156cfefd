/*
 * Rebuilds an IntResult from field 2 and skips every other field id, so a parcel with extra fields
 * still decodes.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class IntResultCreator implements Parcelable.Creator<IntResult> {
  public IntResult createFromParcel(Parcel parcel) {
    // Stays 0 when field 2 is absent; if field 2 is repeated, the last value read is kept.
    int statusCode = 0;
    int headerEnd = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < headerEnd) {
      int startPosition = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(startPosition)) {
        case 2: // statusCode
          statusCode = SafeParcelReader.readInt(parcel, startPosition);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, startPosition);
      }
    }

    // Fails if reading ran past the end offset.
    SafeParcelReader.ensureAtEnd(parcel, headerEnd);
    return new IntResult(statusCode);
  }

  public IntResult[] newArray(int size) {
    return new IntResult[size];
  }

}
