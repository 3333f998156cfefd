/*
 * Declares one callback method per result type, plus onNodeChanged, which shares zzbu with one
 * onResult overload. WearableCallbacksStub maps each of the 26 methods to exactly one transaction
 * code, and WearableCallbacksAdapter gives each a throwing default. Many methods are onResult
 * overloads, so the one that runs is fixed at compile time by the type of the decoded argument.
 */
package wearable.internal;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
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
 * Binder interface through which the results of wearable service calls are delivered.
 */
public interface WearableCallbacks extends IInterface {
    /**
     * Reached by code 11 with a Status decoded by Status.CREATOR.
     */
    public void onStatus(Status status);

    public void onDataHolder(DataHolder dataHolder);

    /**
     * Code 26 delivers an IntEvent and code 27 an IntResult. Both are built from a single int, so
     * only the code and the type keep them apart.
     */
    public void onIntEvent(IntEvent result);

    public void onIntPair(IntPairResult result);

    public void onIntResult(IntResult result);

    public void onRecord(zzdg record);

    /**
     * Reached by code 12. WearableCallbacksAdapter makes this final, so its subclasses cannot
     * receive it.
     */
    public void onTimestampedList(TimestampedList items);

    public void onCapabilityInfoResult(CapabilityInfoResult result);

    public void onCapabilityListResult(CapabilityListResult result);

    public void onChannelFileResult(ChannelFileResult result);

    public void onChannelFileEvent(ChannelFileEvent result);

    /**
     * onNodeChanged and onResult both take zzbu, and only codes 15 and 16 tell them apart.
     */
    public void onNodeChanged(zzbu result);

    public void onResult(zzbu result);

    public void onResult(zzei result);

    public void onResult(zzfy result);

    public void onResult(zzec result);

    public void onResult(zzdt result);

    public void onResult(zzbo result);

    public void onResult(zzdy result);

    public void onResult(zzge result);

    public void onResult(zzdv result);

    public void onResult(zzdr result);

    public void onResult(zzbq result);

    public void onResult(EventData result);

    public void onResult(zzea result);

    public void onResult(zzee result);
}
