/*
 * Receives binder transactions for the callbacks interface and turns each into one typed callback.
 * The code picks a parcelable CREATOR, zzc.zzb decodes the argument from the data parcel, and the
 * matching WearableCallbacks method runs. Each of the 26 interface methods has exactly one code,
 * and codes 1, 21, 24, 25 and any code outside the switch are unhandled. Subclasses supply the
 * callback bodies, but zza is final, so they cannot change the code table.
 */
package wearable.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.wearable.zzb;
import com.google.android.gms.internal.wearable.zzc;
import com.google.android.gms.wearable.internal.zzbo;
import com.google.android.gms.wearable.internal.zzbq;
import com.google.android.gms.wearable.internal.zzbu;
import com.google.android.gms.wearable.internal.zzdg;
import com.google.android.gms.wearable.internal.zzdr;
import com.google.android.gms.wearable.internal.zzdt;
import com.google.android.gms.wearable.internal.zzdv;
import com.google.android.gms.wearable.internal.zzdy;
import com.google.android.gms.wearable.internal.zzea;
import com.google.android.gms.wearable.internal.zzec;
import com.google.android.gms.wearable.internal.zzee;
import com.google.android.gms.wearable.internal.zzei;
import com.google.android.gms.wearable.internal.zzfy;
import com.google.android.gms.wearable.internal.zzge;

/**
 * Base stub class for WearableCallbacks. Routes IPCs to each callback method.
 */
public abstract class WearableCallbacksStub extends zzb implements WearableCallbacks {

    /** Constructs the binder stub and attaches the descriptor. */
    public WearableCallbacksStub() {
        // Passes this binder's interface descriptor to the zzb base class.
        super("com.google.android.gms.wearable.internal.IWearableCallbacks");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 2:
                // Example: code 2 decodes a zzdy and calls the zzdy overload of onResult, an
                // overload picked at compile time from the decoded type.
                onResult(zzc.zzb(data, zzdy.CREATOR));
                break;
            case 3:
                onResult(zzc.zzb(data, zzge.CREATOR));
                break;
            case 4:
                onResult(zzc.zzb(data, zzee.CREATOR));
                break;
            case 5:
                onDataHolder(zzc.zzb(data, DataHolder.CREATOR));
                break;
            case 6:
                onRecord(zzc.zzb(data, zzdg.CREATOR));
                break;
            case 7:
                onIntPair(zzc.zzb(data, IntPairResult.CREATOR));
                break;
            case 8:
                onResult(zzc.zzb(data, zzei.CREATOR));
                break;
            case 9:
                onResult(zzc.zzb(data, EventData.CREATOR));
                break;
            case 10:
                onResult(zzc.zzb(data, zzec.CREATOR));
                break;
            case 11:
                onStatus(zzc.zzb(data, Status.CREATOR));
                break;
            case 12:
                onTimestampedList(zzc.zzb(data, TimestampedList.CREATOR));
                break;
            case 13:
                onResult(zzc.zzb(data, zzea.CREATOR));
                break;
            case 14:
                onResult(zzc.zzb(data, zzfy.CREATOR));
                break;
            case 15:
                // Codes 15 and 16 carry the same zzbu type but reach different methods, so they
                // must not be swapped.
                onNodeChanged(zzc.zzb(data, zzbu.CREATOR));
                break;
            case 16:
                onResult(zzc.zzb(data, zzbu.CREATOR));
                break;
            case 17:
                // Codes 17 and 18 use types with the same field layout, so the code, not the
                // payload, decides which method runs.
                onChannelFileResult(zzc.zzb(data,
                        ChannelFileResult.CREATOR));
                break;
            case 18:
                onChannelFileEvent(zzc.zzb(data, ChannelFileEvent.CREATOR));
                break;
            case 19:
                onResult(zzc.zzb(data, zzbo.CREATOR));
                break;
            case 20:
                onResult(zzc.zzb(data, zzbq.CREATOR));
                break;
            case 22:
                onCapabilityInfoResult(zzc.zzb(data,
                        CapabilityInfoResult.CREATOR));
                break;
            case 23:
                onCapabilityListResult(zzc.zzb(data,
                        CapabilityListResult.CREATOR));
                break;
            case 26:
                // Codes 26 and 27 both carry a single-int object, but in the different types
                // IntEvent and IntResult, and they reach different methods.
                onIntEvent(zzc.zzb(data, IntEvent.CREATOR));
                break;
            case 27:
                onIntResult(zzc.zzb(data, IntResult.CREATOR));
                break;
            case 28:
                onResult(zzc.zzb(data, zzdr.CREATOR));
                break;
            case 29:
                onResult(zzc.zzb(data, zzdv.CREATOR));
                break;
            case 30:
                onResult(zzc.zzb(data, zzdt.CREATOR));
                break;
            default:
                // Example: code 21 has no case and falls through to here, so false is returned and
                // reply stays empty.
                return false;
        }
        // Runs only after the callback returned normally; a callback that throws, such as a
        // WearableCallbacksAdapter default, skips this write.
        reply.writeNoException();
        return true;
    }

}
