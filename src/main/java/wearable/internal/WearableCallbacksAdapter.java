package wearable.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/** An adapter for WearableCallbacks methods. Calling these methods is not allowed. */
public abstract class WearableCallbacksAdapter extends WearableCallbacksStub {

    /**
     * Every callback throws UnsupportedOperationException until a subclass overrides it, so a
     * subclass handles only the results it expects. Any other result that arrives makes the stub's
     * dispatch throw before it writes a reply.
     */
    public WearableCallbacksAdapter() {
        super();
    }

    @Override
    public void onStatus(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onDataHolder(DataHolder dataHolder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onIntEvent(IntEvent event) {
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
    public void onRecord(y_2 record) {
        throw new UnsupportedOperationException();
    }

    /**
     * Declared final, so no subclass can handle this result and it always throws.
     */
    @Override
    public final void onTimestampedList(TimestampedList timestampedList) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCapabilityInfoResult(CapabilityInfoResult capabilityInfoResult) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCapabilityListResult(CapabilityListResult itemsResult) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onChannelFileResult(ChannelFileResult channelFileResult) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onChannelFileEvent(ChannelFileEvent channelEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onNodeChanged(o_2 eventData) {
        throw new UnsupportedOperationException();
    }

    /**
     * All overloads share the name onResult. The cast in the stub's dispatch picks which one runs,
     * so changing a parameter type moves a transaction code to another method.
     */
    @Override
    public void onResult(o_2 eventData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(x0_2 eventData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(u1 eventData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(t0_2 eventData) {
        throw new UnsupportedOperationException();
    }

    /**
     * Final like onTimestampedList. Results of type l0_2, o0_2, n0_2, j0_2 and q0_2 always throw
     * here.
     */
    @Override
    public final void onResult(l0_2 eventData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(k_2 eventData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onResult(o0_2 eventData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(y1 eventData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onResult(n0_2 result) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onResult(j0_2 result) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(m_2 result) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(EventData result) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onResult(q0_2 result) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(v0_2 result) {
        throw new UnsupportedOperationException();
    }
}
