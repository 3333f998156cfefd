package a1;

import com.google.android.gms.wearable.Channel;

/*
 * Stand-in for the Play services wearable channel client base class that
 * wearable.internal.ChannelHelper extends, with its channel callback b_2 that
 * ChannelListenerAdapter hands each channel event to.
 */
public abstract class e_2 {

    /** Callback of the events of one channel. */
    public interface b_2 {
        void a(Channel channel, int errorCode, int appSpecificErrorCode);

        void b(Channel channel);

        void c(Channel channel, int closeReason, int appSpecificErrorCode);

        void d(Channel channel, int closeReason, int appSpecificErrorCode);
    }
}
