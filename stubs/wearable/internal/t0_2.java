package wearable.internal;

/*
 * Stand-in for the Play services wearable parcel t0_2: a result that WearableCallbacksStub hands
 * to onResult (code 10).
 */
public final class t0_2 extends StandInParcel {
    public static final Creator<t0_2> CREATOR = creator(t0_2::new, t0_2[]::new);
}
