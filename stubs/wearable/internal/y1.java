package wearable.internal;

/*
 * Stand-in for the Play services wearable parcel y1: a result that WearableCallbacksStub hands to
 * onResult (code 3).
 */
public final class y1 extends StandInParcel {
    public static final Creator<y1> CREATOR = creator(y1::new, y1[]::new);
}
