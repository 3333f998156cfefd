package wearable.internal;

/*
 * Stand-in for the Play services wearable parcel g_2: a channel event that WearableListenerProxy
 * sends to onChannelEvent (code 7).
 */
public final class g_2 extends StandInParcel {
    public static final Creator<g_2> CREATOR = creator(g_2::new, g_2[]::new);
}
