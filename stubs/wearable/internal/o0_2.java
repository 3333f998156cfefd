package wearable.internal;

/*
 * Stand-in for the Play services wearable parcel o0_2: a result that WearableCallbacksStub hands
 * to onResult (code 2).
 */
public final class o0_2 extends StandInParcel {
    public static final Creator<o0_2> CREATOR = creator(o0_2::new, o0_2[]::new);
}
