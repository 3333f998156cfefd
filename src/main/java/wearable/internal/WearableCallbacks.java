package wearable.internal;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/**
 * Binder interface through which the results of wearable service calls are delivered.
 */
public interface WearableCallbacks extends IInterface {
    /**
     * Each method is reached through one transaction code in WearableCallbacksStub. A new method
     * needs its own case there, or it is never called.
     */
    public void onStatus(Status status);

    public void onDataHolder(DataHolder dataHolder);

    public void onIntEvent(IntEvent result);

    public void onIntPair(IntPairResult result);

    public void onIntResult(IntResult result);

    public void onRecord(y_2 record);

    public void onTimestampedList(TimestampedList items);

    public void onCapabilityInfoResult(CapabilityInfoResult result);

    public void onCapabilityListResult(CapabilityListResult result);

    public void onChannelFileResult(ChannelFileResult result);

    public void onChannelFileEvent(ChannelFileEvent result);

    /**
     * onNodeChanged and onResult both take o_2, and only codes 15 and 16 tell them apart.
     */
    public void onNodeChanged(o_2 result);

    public void onResult(o_2 result);

    public void onResult(x0_2 result);

    public void onResult(u1 result);

    public void onResult(t0_2 result);

    public void onResult(l0_2 result);

    public void onResult(k_2 result);

    public void onResult(o0_2 result);

    public void onResult(y1 result);

    public void onResult(n0_2 result);

    public void onResult(j0_2 result);

    public void onResult(m_2 result);

    public void onResult(EventData result);

    public void onResult(q0_2 result);

    public void onResult(v0_2 result);
}
