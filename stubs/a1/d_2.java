package a1;

/*
 * Stand-in for the Play services wearable channel API type that wearable.internal.DefaultCallbacks
 * implements, with its channel listener a_2 that ChannelListenerAdapter implements.
 */
public interface d_2 {

    /** Listener of the events of one channel, as ChannelListenerAdapter receives them. */
    interface a_2 {
        void a(c_2 channel, int errorCode, int appSpecificErrorCode);

        void b(c_2 channel);

        void c(c_2 channel, int closeReason, int appSpecificErrorCode);

        void d(c_2 channel, int closeReason, int appSpecificErrorCode);
    }
}
