package wearable.internal;

/*
 * Stand-in for the Play services wearable parcel o_2: a node result that WearableCallbacksStub
 * hands to onNodeChanged (code 15) and onResult (code 16).
 */
public final class o_2 extends StandInParcel {
    public static final Creator<o_2> CREATOR = creator(o_2::new, o_2[]::new);
}
