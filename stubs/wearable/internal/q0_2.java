package wearable.internal;

/*
 * Stand-in for the Play services wearable parcel q0_2: a result that WearableCallbacksStub hands
 * to onResult (code 13).
 */
public final class q0_2 extends StandInParcel {
    public static final Creator<q0_2> CREATOR = creator(q0_2::new, q0_2[]::new);
}
