package wearable.internal;

import android.os.IInterface;

import com.google.android.gms.common.data.DataHolder;

import java.util.List;

/**
 * Binder listener interface for wearable events.
 */
public interface WearableListener extends IInterface {
    /**
     * Each method has one transaction code shared by WearableListenerStub and
     * WearableListenerProxy. onNodeEvent and onNodeUpdate differ only by code.
     */
    public void onCapabilityChanged(CapabilityInfo info);

    public void onEvent(n1 parcelable);

    public void onEvent(v2 eventHolder);

    public void onChannelEvent(g_2 channelEventParcelable);

    public void onDataChanged(DataHolder dataEvents);

    public void onNodeUpdate(s1 nodeParcelable);

    public void onNodesList(List nodesParcelable);

    public void onMessageEvent(s2 messageEventHolder);

    public void onNodeEvent(s1 nodeParcelable);
}
