package wearable.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.WearableStatusCodes;

public abstract class StatusFactory {
  /**
   * The status message is whatever WearableStatusCodes.getStatusCodeString returns for the same code.
   */
  public static Status createStatus(int statusCode) {
    return new Status(statusCode, WearableStatusCodes.getStatusCodeString(statusCode));
  }
}
