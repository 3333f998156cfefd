/*
 * Turns a Channel into zzbi. The null check comes first because a Java cast lets null through,
 * while any other Channel type fails the cast.
 */
package wearable.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.internal.zzbi;

public abstract class ChannelHelper extends a1.e_2 {
    /* package */static zzbi toChannelImpl(Channel channel) {
        Preconditions.checkNotNull(channel, "channel must not be null");
        return (zzbi) channel;
    }
}
