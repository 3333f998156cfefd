package wearable.internal;

/*
 * Stand-in for the Play services wearable parcel k_2: a result that WearableCallbacksStub hands to
 * onResult (code 19).
 */
public final class k_2 extends StandInParcel {
    public static final Creator<k_2> CREATOR = creator(k_2::new, k_2[]::new);
}
