/*
 * Rebuilds a ChannelFileResult by reading field 2 as the status code and field 3 through
 * ParcelFileDescriptor.CREATOR. Any other field id is skipped until the object's end offset is
 * reached.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class ChannelFileResultCreator
        implements Parcelable.Creator<ChannelFileResult> {
  @Override
  public ChannelFileResult createFromParcel(Parcel parcel) {
    // Both stay at their defaults when a field is missing, so a parcel with neither field yields
    // status 0 and no descriptor.
    android.os.ParcelFileDescriptor fd = null;
    int statusCode = 0;
    int headerEnd = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < headerEnd) {
      int startPosition = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(startPosition)) {
        case 2:
          statusCode = SafeParcelReader.readInt(parcel, startPosition);
          break;
        case 3:
          fd = SafeParcelReader.createParcelable(parcel, startPosition, android.os.ParcelFileDescriptor.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, startPosition);
      }
    }

    // Fails if the last field read ran past the end offset.
    SafeParcelReader.ensureAtEnd(parcel, headerEnd);
    return new ChannelFileResult(statusCode, fd);
  }

  @Override
  public ChannelFileResult[] newArray(int size) {
    return new ChannelFileResult[size];
  }
}
