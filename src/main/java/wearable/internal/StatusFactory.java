package wearable.internal;

import com.google.android.gms.common.api.Status;

public abstract class StatusFactory {
  /**
   * The status message is whatever a1.q_2.a returns for the same code.
   */
  public static Status createStatus(int statusCode) {
    return new Status(statusCode, a1.q_2.a(statusCode));
  }
}
