package wearable.internal;

import com.google.android.gms.common.internal.Preconditions;

public abstract class ChannelHelper extends a1.e_2 {
    /* package */static i_2 toChannelImpl(a1.c_2 channel) {
        Preconditions.checkNotNull(channel, "channel must not be null");
        return (i_2) channel;
    }
}
