package wearable.internal;

import com.google.android.gms.wearable.Channel;

/**
 * Wraps one listener. Every call goes through ChannelHelper.toChannelImpl, so a null or non-zzbi
 * channel throws before the listener runs.
 */
public final class ChannelListenerAdapter implements a1.d_2.a_2 {
    private final a1.e_2.b_2 listener;

    public ChannelListenerAdapter(a1.e_2.b_2 listener) {
        this.listener = listener;
    }

    public final void a(Channel channel, int errorCode, int appSpecificErrorCode) {
        listener.a(ChannelHelper.toChannelImpl(channel), errorCode, appSpecificErrorCode);
    }

    public final void b(Channel channel) {
        listener.b(ChannelHelper.toChannelImpl(channel));
    }

    public final void c(Channel channel, int closeReason, int appSpecificErrorCode) {
        listener.d(ChannelHelper.toChannelImpl(channel), closeReason, appSpecificErrorCode);
    }

    public final void d(Channel channel, int closeReason, int appSpecificErrorCode) {
        listener.c(ChannelHelper.toChannelImpl(channel), closeReason, appSpecificErrorCode);
    }

    /**
     * Determines if two adapters are equal by comparing the underlying listeners.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChannelListenerAdapter that = (ChannelListenerAdapter) o;

        // Two adapters around the same listener compare equal and hash alike. A null listener
        // makes this and hashCode throw.
        return listener.equals(that.listener);
    }

    @Override
    public final int hashCode() {
        return listener.hashCode();
    }
}
