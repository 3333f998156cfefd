/*
 * Tests ChannelListenerAdapter by driving each of its four channel methods against a recording
 * callback, and checking that null or non-zbi channels are refused before the callback runs.
 * Adapters wrapping the same callback must be equal and share a hash code. A further check covers
 * StatusFactory's message for code 4000.
 */
package wearable.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.internal.zzbi;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelListenerAdapterTest {
    /**
     * Entries from record, in the order the callback received them; each test gets its own
     * instance.
     */
    private final List<String> calls = new ArrayList<>();
    private final zzbi channel = new zzbi("token", "node", "/path");

    private final a1.e_2.b_2 callback = new a1.e_2.b_2() {
        @Override public void a(Channel c, int code, int appCode) { record("a", c, code, appCode); }
        @Override public void b(Channel c) { record("b", c, 0, 0); }
        @Override public void c(Channel c, int reason, int app) { record("c", c, reason, app); }
        @Override public void d(Channel c, int reason, int app) { record("d", c, reason, app); }
    };

    /**
     * Formats one call as its method name and two codes, inserting "other" when the channel is not
     * the shared instance, so adapter.a(channel, 1, 2) yields "a 1 2".
     */
    private void record(String method, Channel c, int code, int appCode) {
        calls.add(method + (c == channel ? " " : " other ") + code + " " + appCode);
    }

    @Test
    public void handsEachChannelEventToItsCallbackAsWritten() {
        ChannelListenerAdapter adapter = new ChannelListenerAdapter(callback);

        adapter.a(channel, 1, 2);
        adapter.b(channel);
        adapter.c(channel, 3, 4);
        adapter.d(channel, 5, 6);

        // Pins the routing as it stands: the adapter's c reaches the callback's d ("d 3 4") and
        // its d reaches the callback's c ("c 5 6"), while a and b pass straight through.
        assertEquals(Arrays.asList("a 1 2", "b 0 0", "d 3 4", "c 5 6"), calls);
        assertEquals(adapter, new ChannelListenerAdapter(callback));
        assertEquals(adapter.hashCode(), new ChannelListenerAdapter(callback).hashCode());
    }

    @Test
    public void refusesANullOrForeignChannel() {
        ChannelListenerAdapter adapter = new ChannelListenerAdapter(callback);

        NullPointerException e = assertThrows(NullPointerException.class, () -> adapter.b(null));
        assertEquals("channel must not be null", e.getMessage());
        // A dynamic proxy is a Channel that is not a zzbi, which the adapter rejects with
        // ClassCastException.
        Channel foreign = (Channel) Proxy.newProxyInstance(Channel.class.getClassLoader(),
                new Class<?>[] {Channel.class}, (proxy, method, args) -> null);
        assertThrows(ClassCastException.class, () -> adapter.b(foreign));
        // Neither refusal may reach the callback.
        assertEquals(0, calls.size());
    }

    @Test
    public void statusFactoryGivesTheCodesString() {
        Status status = StatusFactory.createStatus(4000);

        assertEquals(4000, status.getStatusCode());
        assertEquals("TARGET_NODE_NOT_CONNECTED", status.getStatusMessage());
    }
}
