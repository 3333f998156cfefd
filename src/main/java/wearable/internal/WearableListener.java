/*
 * Declares the nine listener events, which WearableListenerProxy sends under codes 1 to 9 and
 * WearableListenerStub dispatches from the same codes.
 */
package wearable.internal;

import android.os.IInterface;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.internal.zzax;
import com.google.android.gms.wearable.internal.zzfj;
import com.google.android.gms.wearable.internal.zzfw;
import com.google.android.gms.wearable.internal.zzi;
import com.google.android.gms.wearable.internal.zzl;

import java.util.List;

/**
 * Binder listener interface for wearable events.
 */
public interface WearableListener extends IInterface {
    public void onCapabilityChanged(CapabilityInfo info);

    public void onEvent(zzfj parcelable);

    /**
     * Shares the name onEvent with the zzfj overload; code 2 carries zzfj and code 6 carries zzl.
     */
    public void onEvent(zzl eventHolder);

    public void onChannelEvent(zzax channelEventParcelable);

    public void onDataChanged(DataHolder dataEvents);

    public void onNodeUpdate(zzfw nodeParcelable);

    /**
     * Sent under code 5, this is the only method whose argument is a list rather than a single
     * parcelable.
     */
    public void onNodesList(List nodesParcelable);

    public void onMessageEvent(zzi messageEventHolder);

    public void onNodeEvent(zzfw nodeParcelable);
}
