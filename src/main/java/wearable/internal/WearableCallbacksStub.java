package wearable.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.wearable.zzb;
import com.google.android.gms.internal.wearable.zzc;

/**
 * Base stub class for WearableCallbacks. Routes IPCs to each callback method.
 */
public abstract class WearableCallbacksStub extends zzb implements WearableCallbacks {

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
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 2:
                onResult(zzc.zzb(data, o0_2.CREATOR));
                break;
            case 3:
                onResult(zzc.zzb(data, y1.CREATOR));
                break;
            case 4:
                onResult(zzc.zzb(data, v0_2.CREATOR));
                break;
            case 5:
                onDataHolder(zzc.zzb(data, DataHolder.CREATOR));
                break;
            case 6:
                onRecord(zzc.zzb(data, y_2.CREATOR));
                break;
            case 7:
                onIntPair(zzc.zzb(data, IntPairResult.CREATOR));
                break;
            case 8:
                onResult(zzc.zzb(data, x0_2.CREATOR));
                break;
            case 9:
                onResult(zzc.zzb(data, EventData.CREATOR));
                break;
            case 10:
                onResult(zzc.zzb(data, t0_2.CREATOR));
                break;
            case 11:
                onStatus(zzc.zzb(data, Status.CREATOR));
                break;
            case 12:
                onTimestampedList(zzc.zzb(data, TimestampedList.CREATOR));
                break;
            case 13:
                onResult(zzc.zzb(data, q0_2.CREATOR));
                break;
            case 14:
                onResult(zzc.zzb(data, u1.CREATOR));
                break;
            case 15:
                // Codes 15 and 16 carry the same o_2 type but reach different methods, so they
                // must not be swapped.
                onNodeChanged(zzc.zzb(data, o_2.CREATOR));
                break;
            case 16:
                onResult(zzc.zzb(data, o_2.CREATOR));
                break;
            case 17:
                onChannelFileResult(zzc.zzb(data,
                        ChannelFileResult.CREATOR));
                break;
            case 18:
                onChannelFileEvent(zzc.zzb(data, ChannelFileEvent.CREATOR));
                break;
            case 19:
                onResult(zzc.zzb(data, k_2.CREATOR));
                break;
            case 20:
                onResult(zzc.zzb(data, m_2.CREATOR));
                break;
            // Codes 1, 21, 24 and 25 have no case and fall to the default.
            case 22:
                onCapabilityInfoResult(zzc.zzb(data,
                        CapabilityInfoResult.CREATOR));
                break;
            case 23:
                onCapabilityListResult(zzc.zzb(data,
                        CapabilityListResult.CREATOR));
                break;
            case 26:
                onIntEvent(zzc.zzb(data, IntEvent.CREATOR));
                break;
            case 27:
                onIntResult(zzc.zzb(data, IntResult.CREATOR));
                break;
            case 28:
                onResult(zzc.zzb(data, j0_2.CREATOR));
                break;
            case 29:
                onResult(zzc.zzb(data, n0_2.CREATOR));
                break;
            case 30:
                onResult(zzc.zzb(data, l0_2.CREATOR));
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
