/*
 * Gives every WearableCallbacks method a body that throws UnsupportedOperationException. A
 * subclass therefore handles only the results it overrides, and any other result it receives ends
 * in an exception. The class inherits WearableCallbacksStub's dispatch, so the throw happens
 * before that dispatch writes its no-exception reply. Six methods are final and cannot be
 * overridden, which means codes 2, 12, 13, 28, 29 and 30 throw for every subclass.
 */
package wearable.internal;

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

/** An adapter for WearableCallbacks methods. Calling these methods is not allowed. */
public abstract class WearableCallbacksAdapter extends WearableCallbacksStub {

    public WearableCallbacksAdapter() {
        super();
    }

    @Override
    public void onStatus(Status status) {
        // Reached by code 11; overriding this is how a subclass receives a plain Status result.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onDataHolder(DataHolder dataHolder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onIntEvent(IntEvent event) {
        // Reached by code 26. Overriding onIntResult does not cover this, since IntEvent and
        // IntResult are separate types on separate codes.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onIntPair(IntPairResult intPairResult) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onIntResult(IntResult intResult) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onRecord(zzdg record) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onTimestampedList(TimestampedList timestampedList) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCapabilityInfoResult(CapabilityInfoResult capabilityInfoResult) {
        // Code 22 brings one CapabilityInfoResult here, while code 23 brings a list through
        // onCapabilityListResult.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCapabilityListResult(CapabilityListResult itemsResult) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onChannelFileResult(ChannelFileResult channelFileResult) {
        // Reached by code 17. ChannelFileEvent on code 18 has the same field layout but a separate
        // type and method, so each needs its own override.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onChannelFileEvent(ChannelFileEvent channelEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onNodeChanged(zzbu eventData) {
        // Code 15 reaches this method and code 16 reaches the zzbu overload of onResult below. A
        // subclass that overrides only one of them still throws for the other code.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(zzbu eventData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(zzei eventData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(zzfy eventData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(zzec eventData) {
        throw new UnsupportedOperationException();
    }

    /**
     * Final like onTimestampedList. Results of type zzdt, zzdy, zzdv, zzdr and zzea always throw
     * here.
     */
    @Override
    public final void onResult(zzdt eventData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(zzbo eventData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onResult(zzdy eventData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(zzge eventData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onResult(zzdv result) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onResult(zzdr result) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(zzbq result) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(EventData result) {
        // Reached by code 9 with an EventData; the parameter type alone picks this overload among
        // the onResult methods.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onResult(zzea result) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(zzee result) {
        throw new UnsupportedOperationException();
    }
}
