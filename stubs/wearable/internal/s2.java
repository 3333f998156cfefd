package wearable.internal;

/*
 * Stand-in for the Play services wearable parcel s2: a message event that WearableListenerProxy
 * sends to onMessageEvent (code 9).
 */
public final class s2 extends StandInParcel {
    public static final Creator<s2> CREATOR = creator(s2::new, s2[]::new);
}
