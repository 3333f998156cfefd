package wearable.internal;

/*
 * Stand-in for the Play services wearable parcel t_2: the connection info that
 * WearableRequestHandler.registerCallbacks passes.
 */
public final class t_2 extends StandInParcel {
    public static final Creator<t_2> CREATOR = creator(t_2::new, t_2[]::new);
}
