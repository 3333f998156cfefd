package wearable.internal;

import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;

/** Base stub for WearableListener. Routes IPCs to each callback method. */
public abstract class WearableListenerStub extends w0.b_2
        implements WearableListener {

    /** Constructs the binder stub and attaches the descriptor. */
    public WearableListenerStub() {
        super("com.google.android.gms.wearable.internal.IWearableListener");
    }

    /**
     * Writes nothing to reply, matching the proxy's one-way sends. The codes must match
     * WearableListenerProxy.
     */
    @Override
    protected final boolean a(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                onDataChanged((DataHolder) w0.c_2.a(data, DataHolder.CREATOR));
                break;

            case 2:
                onEvent((n1) w0.c_2.a(data, n1.CREATOR));
                break;

            case 3:
                // Codes 3 and 4 both carry s1, so swapping them would swap onNodeEvent and
                // onNodeUpdate.
                onNodeEvent((s1) w0.c_2.a(data, s1.CREATOR));
                break;

            case 4:
                onNodeUpdate((s1) w0.c_2.a(data, s1.CREATOR));
                break;

            case 5:
                // Read as a plain typed list without a presence flag, because the proxy writes it
                // with writeTypedList.
                onNodesList(data.createTypedArrayList(s1.CREATOR));
                break;

            case 6:
                onEvent((v2) w0.c_2.a(data, v2.CREATOR));
                break;

            case 7:
                onChannelEvent((g_2) w0.c_2.a(data, g_2.CREATOR));
                break;

            case 8:
                onCapabilityChanged((CapabilityInfo) w0.c_2.a(data, CapabilityInfo.CREATOR));
                break;

            case 9:
                onMessageEvent((s2) w0.c_2.a(data, s2.CREATOR));
                break;

            // Unknown codes return false.
            default:
                return false;
        }
        return true;
    }
}
