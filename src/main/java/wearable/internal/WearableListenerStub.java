/*
 * Decodes incoming listener transactions. Each of codes 1 to 9 picks a CREATOR, rebuilds the
 * argument from the data parcel and calls the matching WearableListener method, while any other
 * code returns false. Unlike WearableCallbacksStub, it writes nothing to reply, in line with the
 * one-way sends from WearableListenerProxy.
 */
package wearable.internal;

import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.wearable.zzb;
import com.google.android.gms.internal.wearable.zzc;
import com.google.android.gms.wearable.internal.zzax;
import com.google.android.gms.wearable.internal.zzfj;
import com.google.android.gms.wearable.internal.zzfw;
import com.google.android.gms.wearable.internal.zzi;
import com.google.android.gms.wearable.internal.zzl;

/** Base stub for WearableListener. Routes IPCs to each callback method. */
public abstract class WearableListenerStub extends zzb
        implements WearableListener {

    /** Constructs the binder stub and attaches the descriptor. */
    public WearableListenerStub() {
        super("com.google.android.gms.wearable.internal.IWearableListener");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                onDataChanged(zzc.zzb(data, DataHolder.CREATOR));
                break;

            case 2:
                onEvent(zzc.zzb(data, zzfj.CREATOR));
                break;

            case 3:
                // Codes 3 and 4 both carry zzfw, so swapping them would swap onNodeEvent and
                // onNodeUpdate.
                onNodeEvent(zzc.zzb(data, zzfw.CREATOR));
                break;

            case 4:
                onNodeUpdate(zzc.zzb(data, zzfw.CREATOR));
                break;

            case 5:
                // Reads the list straight from the parcel, matching the proxy's writeTypedList,
                // which has no presence flag in front.
                onNodesList(data.createTypedArrayList(zzfw.CREATOR));
                break;

            case 6:
                onEvent(zzc.zzb(data, zzl.CREATOR));
                break;

            case 7:
                onChannelEvent(zzc.zzb(data, zzax.CREATOR));
                break;

            case 8:
                // Code 8 decodes through CapabilityInfoCreator, so a CapabilityInfo missing its
                // name or list throws before onCapabilityChanged runs.
                onCapabilityChanged(zzc.zzb(data, CapabilityInfo.CREATOR));
                break;

            case 9:
                onMessageEvent(zzc.zzb(data, zzi.CREATOR));
                break;

            default:
                return false;
        }
        // Returns true with reply untouched, since the sender passed no reply parcel.
        return true;
    }
}
