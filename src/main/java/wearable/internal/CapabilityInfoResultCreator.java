/*
 * Reads a CapabilityInfoResult. Field 2 becomes the status code, and field 3 is decoded through
 * CapabilityInfo.CREATOR, which runs CapabilityInfoCreator and its null checks on the nested
 * object.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class CapabilityInfoResultCreator
        implements Parcelable.Creator<CapabilityInfoResult> {
  @Override
  public CapabilityInfoResult createFromParcel(Parcel parcel) {
    // These are the defaults used when a field is absent: a parcel carrying only field 2 with
    // value 5 yields statusCode 5 and a null info.
    CapabilityInfo info = null;
    int statusCode = 0;
    int headerEnd = SafeParcelReader.validateObjectHeader(parcel);

    while (parcel.dataPosition() < headerEnd) {
      int startPosition = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(startPosition)) {
        case 2:
          statusCode = SafeParcelReader.readInt(parcel, startPosition);
          break;
        case 3:
          info = SafeParcelReader.createParcelable(parcel, startPosition, CapabilityInfo.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, startPosition);
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, headerEnd);
    return new CapabilityInfoResult(statusCode, info);
  }

  @Override
  public CapabilityInfoResult[] newArray(int size) {
    return new CapabilityInfoResult[size];

  }
}
