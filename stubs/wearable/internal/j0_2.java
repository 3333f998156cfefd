package wearable.internal;

/*
 * Stand-in for the Play services wearable parcel j0_2: a result that WearableCallbacksStub hands
 * to onResult (code 28).
 */
public final class j0_2 extends StandInParcel {
    public static final Creator<j0_2> CREATOR = creator(j0_2::new, j0_2[]::new);
}
