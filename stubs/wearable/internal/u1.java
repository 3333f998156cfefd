package wearable.internal;

/*
 * Stand-in for the Play services wearable parcel u1: a result that WearableCallbacksStub hands to
 * onResult (code 14).
 */
public final class u1 extends StandInParcel {
    public static final Creator<u1> CREATOR = creator(u1::new, u1[]::new);
}
