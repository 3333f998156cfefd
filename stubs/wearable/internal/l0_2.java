package wearable.internal;

/*
 * Stand-in for the Play services wearable parcel l0_2: a result that WearableCallbacksStub hands
 * to onResult (code 30).
 */
public final class l0_2 extends StandInParcel {
    public static final Creator<l0_2> CREATOR = creator(l0_2::new, l0_2[]::new);
}
