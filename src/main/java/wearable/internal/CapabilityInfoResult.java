/*
 * Pairs an int status code with a CapabilityInfo and writes them as fields 2 and 3 of a
 * safe-parcelable object, the layout CapabilityInfoResultCreator reads back.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CapabilityInfoResult extends AbstractSafeParcelable {
  /**
   * The {@link Parcelable.Creator} implementation that generates instances of this class.
   */
  public static final Parcelable.Creator<CapabilityInfoResult> CREATOR = new CapabilityInfoResultCreator();


  public final int statusCode;
  public final CapabilityInfo info;

  public CapabilityInfoResult(int statusCode, CapabilityInfo info) {
    this.statusCode = statusCode;
    this.info = info;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int headerStart = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 2, statusCode);
    // With the last argument false, a null info writes no field 3, so the creator leaves info null
    // on the other side.
    SafeParcelWriter.writeParcelable(dest, 3, this.info, flags, false);
    SafeParcelWriter.finishObjectHeader(dest, headerStart);
  }
}
