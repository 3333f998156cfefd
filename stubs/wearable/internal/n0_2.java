package wearable.internal;

/*
 * Stand-in for the Play services wearable parcel n0_2: a result that WearableCallbacksStub hands
 * to onResult (code 29).
 */
public final class n0_2 extends StandInParcel {
    public static final Creator<n0_2> CREATOR = creator(n0_2::new, n0_2[]::new);
}
