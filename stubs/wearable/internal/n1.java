package wearable.internal;

/*
 * Stand-in for the Play services wearable parcel n1: a listener event that WearableListenerProxy
 * sends to onEvent (code 2).
 */
public final class n1 extends StandInParcel {
    public static final Creator<n1> CREATOR = creator(n1::new, n1[]::new);
}
