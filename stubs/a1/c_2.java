package a1;

/*
 * Stand-in for the Play services wearable channel type that ChannelListenerAdapter hands on and
 * ChannelHelper narrows to the channel implementation wearable.internal.i_2.
 */
public interface c_2 {
}
