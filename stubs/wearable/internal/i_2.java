package wearable.internal;

/*
 * Stand-in for the Play services wearable channel implementation i_2 that ChannelHelper narrows
 * each channel to before ChannelListenerAdapter hands it on.
 */
public final class i_2 implements a1.c_2 {
}
