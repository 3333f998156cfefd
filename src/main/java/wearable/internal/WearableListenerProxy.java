/*
 * Sends each WearableListener call across a binder. A fresh parcel gets the interface token, the
 * argument is written, and the parcel goes out one-way under the call's code. The codes 1 to 9 and
 * the token string must match what WearableListenerStub switches on and is built with, or a call
 * reaches the wrong method.
 */
package wearable.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.wearable.zza;
import com.google.android.gms.wearable.internal.zzax;
import com.google.android.gms.wearable.internal.zzfj;
import com.google.android.gms.wearable.internal.zzfw;
import com.google.android.gms.wearable.internal.zzi;
import com.google.android.gms.wearable.internal.zzl;

import java.util.List;

/** Binder proxy that forwards WearableListener calls to a remote listener. */
public final class WearableListenerProxy extends zza
        implements WearableListener {

    /**
     * Package-private, so only classes in this package can wrap an IBinder in this proxy.
     */
    WearableListenerProxy(IBinder imp) {
        super(imp, "com.google.android.gms.wearable.internal.IWearableListener");
    }

    @Override
    public void onDataChanged(DataHolder dataEvents) {
        Parcel data = beginListenerCall();
        writeNullable(data, dataEvents);
        sendOneway(1, data);
    }

    @Override
    public void onEvent(zzfj parcelable) {
        Parcel data = beginListenerCall();
        writeNullable(data, parcelable);
        sendOneway(2, data);
    }

    @Override
    public void onNodeEvent(zzfw nodeParcelable) {
        Parcel data = beginListenerCall();
        writeNullable(data, nodeParcelable);
        sendOneway(3, data);
    }

    @Override
    public void onNodeUpdate(zzfw nodeParcelable) {
        Parcel data = beginListenerCall();
        writeNullable(data, nodeParcelable);
        sendOneway(4, data);
    }

    @Override
    public void onNodesList(List nodesParcelable) {
        Parcel data = beginListenerCall();
        // No presence flag is written here; the list goes through Parcel.writeTypedList, which the
        // stub reads back with createTypedArrayList.
        data.writeTypedList(nodesParcelable);
        sendOneway(5, data);
    }

    @Override
    public void onEvent(zzl eventHolder) {
        Parcel data = beginListenerCall();
        writeNullable(data, eventHolder);
        sendOneway(6, data);
    }

    @Override
    public void onChannelEvent(zzax channelEventParcelable) {
        Parcel data = beginListenerCall();
        writeNullable(data, channelEventParcelable);
        sendOneway(7, data);
    }

    @Override
    public void onCapabilityChanged(CapabilityInfo info) {
        Parcel data = beginListenerCall();
        writeNullable(data, info);
        sendOneway(8, data);
    }

    @Override
    public void onMessageEvent(zzi messageEventHolder) {
        Parcel data = beginListenerCall();
        writeNullable(data, messageEventHolder);
        sendOneway(9, data);
    }

    private static Parcel beginListenerCall() {
        Parcel data = Parcel.obtain();
        // Written first in every call so the receiving side can check which interface the parcel
        // is meant for.
        data.writeInterfaceToken("com.google.android.gms.wearable.internal.IWearableListener");
        return data;
    }

    // A presence flag precedes each parcelable so that null values can be sent.
    private static void writeNullable(Parcel data, Parcelable value) {
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        }
    }

    // The listener stub writes no reply, so calls are sent one-way.
    private void sendOneway(int code, Parcel data) {
        try {
            // A null reply parcel is passed because a one-way call returns without waiting for the
            // receiver and carries no reply.
            asBinder().transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // RemoteException is a checked exception, and the listener methods declare none, so it
            // is rethrown unchecked.
            throw new RuntimeException(e);
        } finally {
            // Runs on success and failure alike, so every obtained parcel is recycled exactly
            // once.
            data.recycle();
        }
    }
}
