package wearable.internal;

/*
 * Stand-in for the Play services wearable parcel x0_2: a result that WearableCallbacksStub hands
 * to onResult (code 8).
 */
public final class x0_2 extends StandInParcel {
    public static final Creator<x0_2> CREATOR = creator(x0_2::new, x0_2[]::new);
}
