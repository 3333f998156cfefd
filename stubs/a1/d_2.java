package a1;

import com.google.android.gms.wearable.Channel;

/*
 * Stand-in for the Play services wearable channel API type that wearable.internal.DefaultCallbacks
 * implements, with its channel listener a_2 that ChannelListenerAdapter implements.
 */
public interface d_2 {

    /** Listener of the events of one channel, as ChannelListenerAdapter receives them. */
    interface a_2 {
        void a(Channel channel, int errorCode, int appSpecificErrorCode);

        void b(Channel channel);

        void c(Channel channel, int closeReason, int appSpecificErrorCode);

        void d(Channel channel, int closeReason, int appSpecificErrorCode);
    }
}
