package wearable.internal;

/*
 * Stand-in for the Play services wearable parcel y_2: a record result that WearableCallbacksStub
 * hands to onRecord (code 6).
 */
public final class y_2 extends StandInParcel {
    public static final Creator<y_2> CREATOR = creator(y_2::new, y_2[]::new);
}
