package wearable.internal;

/*
 * Stand-in for the Play services wearable parcel v0_2: a result that WearableCallbacksStub hands
 * to onResult (code 4).
 */
public final class v0_2 extends StandInParcel {
    public static final Creator<v0_2> CREATOR = creator(v0_2::new, v0_2[]::new);
}
