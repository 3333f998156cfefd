package wearable.internal;

/*
 * Stand-in for the Play services wearable parcel v2: a listener event holder that
 * WearableListenerProxy sends to onEvent (code 6).
 */
public final class v2 extends StandInParcel {
    public static final Creator<v2> CREATOR = creator(v2::new, v2[]::new);
}
