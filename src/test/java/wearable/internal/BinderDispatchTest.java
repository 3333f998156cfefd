/*
 * Checks that wearable events reach the right listener and callback methods, both through
 * WearableListenerProxy and through raw Binder transactions. RecordingListener and the anonymous
 * WearableCallbacksAdapter subclasses append one tag per call to the shared calls list. Each test
 * then compares that whole list against the expected sequence, which checks order and arguments
 * together. call() builds each transaction from the interface token, a 1 and the argument's
 * fields. Known codes must return true and write a reply, while unknown codes must return false,
 * write nothing and record no call.
 */
package wearable.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.internal.zzax;
import com.google.android.gms.wearable.internal.zzbi;
import com.google.android.gms.wearable.internal.zzbu;
import com.google.android.gms.wearable.internal.zzfj;
import com.google.android.gms.wearable.internal.zzfw;
import com.google.android.gms.wearable.internal.zzi;
import com.google.android.gms.wearable.internal.zzl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderDispatchTest {
    /**
     * JUnit makes a new test instance per test method, so this list starts empty in each test.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Node methods record the node id and onNodesList the list size, so arguments are checked as
     * well as which method ran.
     */
    private class RecordingListener extends WearableListenerStub {
        @Override public void onCapabilityChanged(CapabilityInfo info) {
            calls.add("capability " + info.getName());
        }
        @Override public void onEvent(zzfj parcelable) { calls.add("n1"); }
        @Override public void onEvent(zzl eventHolder) { calls.add("v2"); }
        @Override public void onChannelEvent(zzax event) { calls.add("channel"); }
        @Override public void onDataChanged(DataHolder dataEvents) { calls.add("data"); }
        @Override public void onNodeUpdate(zzfw node) { calls.add("update " + node.getId()); }
        @Override public void onNodesList(List nodes) { calls.add("list " + nodes.size()); }
        @Override public void onMessageEvent(zzi message) { calls.add("message"); }
        @Override public void onNodeEvent(zzfw node) { calls.add("node " + node.getId()); }
    }

    @Test
    public void listenerEventsThroughTheProxyReachTheirMethods() {
        // The expected list below follows the order of the proxy calls made here.
        WearableListenerProxy proxy = new WearableListenerProxy(new RecordingListener());

        proxy.onEvent(new zzfj(0, "/path", new byte[0], "node"));
        proxy.onNodeEvent(node("a"));
        proxy.onNodeUpdate(node("b"));
        proxy.onNodesList(Arrays.asList(node("c"), node("d")));
        // Every field is empty or zero; only which method is reached gets checked.
        proxy.onEvent(new zzl(0, "", "", "", "", "", "", (byte) 0, (byte) 0, (byte) 0, (byte) 0,
                ""));
        proxy.onChannelEvent(new zzax(new zzbi("token", "node", "/path"), 1, 0, 0));
        proxy.onCapabilityChanged(new CapabilityInfo("timer", new ArrayList()));
        proxy.onMessageEvent(new zzi((byte) 0, (byte) 0, "node"));

        // onDataChanged is left out: Robolectric's instrumentation makes DataHolder fail to verify.
        assertEquals(Arrays.asList("n1", "node a", "update b", "list 2", "v2",
                "channel", "capability timer", "message"), calls);
    }

    /**
     * Only the id is recorded by the listener, so the other node fields are fixed.
     */
    private static zzfw node(String id) {
        return new zzfw(id, "name", 0, false);
    }

    private static final String CALLBACKS =
            "com.google.android.gms.wearable.internal.IWearableCallbacks";

    private static Parcel call(String descriptor, Parcelable argument) {
        // Not rewound here: Binder.transact sets the data position back to 0 before dispatching.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        // The 1 marks a non-null Parcelable following, as AIDL stubs read it before creating the
        // argument.
        data.writeInt(1);
        argument.writeToParcel(data, 0);
        return data;
    }

    @Test
    public void callbacksTransactionsReachTheirMethodsAndWriteAReply() throws Exception {
        WearableCallbacksStub callbacks = new WearableCallbacksAdapter() {
            @Override public void onStatus(Status status) {
                calls.add("status " + status.getStatusCode());
            }
            @Override public void onIntResult(IntResult result) {
                calls.add("int " + result.statusCode);
            }
            @Override public void onIntEvent(IntEvent event) { calls.add("event " + event.value); }
            @Override public void onNodeChanged(zzbu result) { calls.add("node changed"); }
            @Override public void onResult(zzbu result) { calls.add("node result"); }
        };
        // Pairs of transaction code and argument; 15 and 16 carry the same zzbu type yet must land
        // on onNodeChanged and onResult respectively.
        Object[][] sent = {{11, new Status(4000)}, {27, new IntResult(6)}, {26, new IntEvent(3)},
                {15, new zzbu(0)}, {16, new zzbu(0)}};
        for (Object[] each : sent) {
            Parcel reply = Parcel.obtain();
            assertTrue(callbacks.transact((Integer) each[0],
                    call(CALLBACKS, (Parcelable) each[1]), reply, 0));
            // A handled code writes at least the no-exception header; readException throws if the
            // stub wrote an exception instead.
            assertTrue(reply.dataSize() > 0);
            reply.readException();
        }
        assertEquals(Arrays.asList("status 4000", "int 6", "event 3", "node changed",
                "node result"), calls);
    }

    @Test
    public void unknownCodesReturnFalseAndWriteNoReply() throws Exception {
        WearableCallbacksStub callbacks = new WearableCallbacksAdapter() { };
        // Codes the callbacks stub does not dispatch; each must leave the reply empty.
        for (int code : new int[] {1, 21, 24, 25, 31}) {
            Parcel reply = Parcel.obtain();
            assertFalse(callbacks.transact(code, call(CALLBACKS, new IntResult(1)), reply, 0));
            assertEquals(0, reply.dataSize());
        }
        // With a null reply, the listener stub must turn down code 10 without touching any reply.
        assertFalse(new RecordingListener().transact(10,
                call("com.google.android.gms.wearable.internal.IWearableListener",
                        new zzfj(0, "/path", new byte[0], "node")),
                null, 0));
        // No handler ran for any of the unknown codes.
        assertTrue(calls.isEmpty());
    }
}
