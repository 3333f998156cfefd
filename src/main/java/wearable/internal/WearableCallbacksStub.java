package wearable.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/**
 * Base stub class for WearableCallbacks. Routes IPCs to each callback method.
 */
public abstract class WearableCallbacksStub extends w0.b_2 implements WearableCallbacks {

    /** Constructs the binder stub and attaches the descriptor. */
    public WearableCallbacksStub() {
        // This descriptor string names the interface and must match what senders of these
        // transactions write.
        super("com.google.android.gms.wearable.internal.IWearableCallbacks");
    }

    /**
     * Maps each transaction code to one callback. Codes and parcel types must match the sender's
     * numbering, or the wrong creator reads the data.
     */
    @Override
    protected final boolean a(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 2:
                onResult((o0_2) w0.c_2.a(data, o0_2.CREATOR));
                break;
            case 3:
                onResult((y1) w0.c_2.a(data, y1.CREATOR));
                break;
            case 4:
                onResult((v0_2) w0.c_2.a(data, v0_2.CREATOR));
                break;
            case 5:
                onDataHolder((DataHolder) w0.c_2.a(data, DataHolder.CREATOR));
                break;
            case 6:
                onRecord((y_2) w0.c_2.a(data, y_2.CREATOR));
                break;
            case 7:
                onIntPair((IntPairResult) w0.c_2.a(data, IntPairResult.CREATOR));
                break;
            case 8:
                onResult((x0_2) w0.c_2.a(data, x0_2.CREATOR));
                break;
            case 9:
                onResult((EventData) w0.c_2.a(data, EventData.CREATOR));
                break;
            case 10:
                onResult((t0_2) w0.c_2.a(data, t0_2.CREATOR));
                break;
            case 11:
                onStatus((Status) w0.c_2.a(data, Status.CREATOR));
                break;
            case 12:
                onTimestampedList((TimestampedList) w0.c_2.a(data, TimestampedList.CREATOR));
                break;
            case 13:
                onResult((q0_2) w0.c_2.a(data, q0_2.CREATOR));
                break;
            case 14:
                onResult((u1) w0.c_2.a(data, u1.CREATOR));
                break;
            case 15:
                // Codes 15 and 16 carry the same o_2 type but reach different methods, so they
                // must not be swapped.
                onNodeChanged((o_2) w0.c_2.a(data, o_2.CREATOR));
                break;
            case 16:
                onResult((o_2) w0.c_2.a(data, o_2.CREATOR));
                break;
            case 17:
                onChannelFileResult((ChannelFileResult) w0.c_2.a(data,
                        ChannelFileResult.CREATOR));
                break;
            case 18:
                onChannelFileEvent((ChannelFileEvent) w0.c_2.a(data, ChannelFileEvent.CREATOR));
                break;
            case 19:
                onResult((k_2) w0.c_2.a(data, k_2.CREATOR));
                break;
            case 20:
                onResult((m_2) w0.c_2.a(data, m_2.CREATOR));
                break;
            // Codes 1, 21, 24 and 25 have no case and fall to the default.
            case 22:
                onCapabilityInfoResult((CapabilityInfoResult) w0.c_2.a(data,
                        CapabilityInfoResult.CREATOR));
                break;
            case 23:
                onCapabilityListResult((CapabilityListResult) w0.c_2.a(data,
                        CapabilityListResult.CREATOR));
                break;
            case 26:
                onIntEvent((IntEvent) w0.c_2.a(data, IntEvent.CREATOR));
                break;
            case 27:
                onIntResult((IntResult) w0.c_2.a(data, IntResult.CREATOR));
                break;
            case 28:
                onResult((j0_2) w0.c_2.a(data, j0_2.CREATOR));
                break;
            case 29:
                onResult((n0_2) w0.c_2.a(data, n0_2.CREATOR));
                break;
            case 30:
                onResult((l0_2) w0.c_2.a(data, l0_2.CREATOR));
                break;
            // Unknown codes return false and write no reply.
            default:
                return false;
        }
        // Runs only after the callback returns. A callback that throws skips this line.
        reply.writeNoException();
        return true;
    }

}
