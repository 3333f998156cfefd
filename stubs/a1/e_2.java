package a1;

/*
 * Stand-in for the Play services wearable channel client base class that
 * wearable.internal.ChannelHelper extends, with its channel callback b_2 that
 * ChannelListenerAdapter hands each channel event to.
 */
public abstract class e_2 {

    /** Callback of the events of one channel. */
    public interface b_2 {
        void a(c_2 channel, int errorCode, int appSpecificErrorCode);

        void b(c_2 channel);

        void c(c_2 channel, int closeReason, int appSpecificErrorCode);

        void d(c_2 channel, int closeReason, int appSpecificErrorCode);
    }
}
