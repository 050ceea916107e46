/*
 * Robolectric unit tests that build single pieces of the ad code directly and check what each
 * returns or records. Some read static state shared across tests, the message pool and the flag
 * registry, so a test sets or clears that state before relying on it.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.SharedSettingsStore;

@RunWith(RobolectricTestRunner.class)
public class AdsPartsTest {
    @Test
    public void objectPairComparesBothItemsInOrder() {
        PairItem a = new PairItem();
        PairItem b = new PairItem();
        assertEquals(new ObjectPair(a, b), new ObjectPair(a, b));
        assertNotEquals(new ObjectPair(a, b), new ObjectPair(b, a));
        assertNotEquals(new ObjectPair(a, b), null);
        // The hash is a.hashCode()*31 + b.hashCode(), so swapping the items changes it. A pair
        // holding the same item twice prints that item once.
        assertEquals(a.hashCode() * 31 + b.hashCode(), new ObjectPair(a, b).hashCode());
        assertEquals("[" + a + ", " + b + "]", new ObjectPair(a, b).toString());
        assertEquals("[" + a + "]", new ObjectPair(a, a).toString());
    }

    @Test
    public void recycleSendsThenPoolsAtMostFifty() {
        // The pool is static and shared, so it is emptied first; messages left by other tests
        // would otherwise change the count of 50.
        SystemHandler.messagePool.clear();
        List<Integer> sent = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), message -> sent.add(message.what));
        for (int i = 0; i < 60; i++) {
            RecyclableMessage wrapper = new RecyclableMessage();
            wrapper.message = handler.obtainMessage(i);
            // recycle() must send the message and also drop the wrapper's reference to it. The
            // handler records each what value once the looper runs.
            wrapper.recycle();
            assertNull(wrapper.message);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // All 60 messages are delivered but only 50 are kept for reuse, so the pool stops growing
        // at 50.
        assertEquals(60, sent.size());
        assertEquals(50, SystemHandler.messagePool.size());
    }

    @Test
    public void signalCollectorRestoresTheCountUnlessItIsOlderThanTheLimit() {
        // The expiry is set to 60,000 ms, which the pause time set further down exceeds by one
        // second.
        client.FlagRegistry.instance.values.put(Flags.COUNTER_EXPIRY, 60_000L);
        SharedSettingsStore store = new SharedSettingsStore();
        SignalCollector collector = new SignalCollector("id", store);
        collector.addSignal(new AdSignal());
        assertEquals(1, collector.signals.size());
        collector.counter.count = 5;
        // Unpausing saves the current count, 5, to the store. Pausing again restores 5 over the 0
        // set in between and marks the collector restored.
        collector.setPaused(false);
        assertEquals(5, store.getSavedCount());
        collector.counter.count = 0;
        collector.setPaused(true);
        assertEquals(5, collector.counter.count);
        assertTrue(collector.restored);

        // A pause time 61 s back is older than the 60 s limit, so the count is not restored and
        // reads -1.
        store.setPausedAt(System.currentTimeMillis() - 61_000L);
        collector.setPaused(true);
        assertEquals(-1, collector.counter.count);
    }

    @Test
    public void signalCallbackStubDispatchesCodesOneToThree() {
        List<String> calls = new ArrayList<>();
        SignalCallbackImpl callback = new SignalCallbackImpl() {
            @Override
            void onSuccess(String first, String second, Bundle extras) {
                calls.add(first + " " + second + " " + extras.getString("key"));
            }

            @Override
            void onFailure(String message) {
                calls.add("failed " + message);
            }
        };
        Bundle extras = new Bundle();
        extras.putString("key", "value");
        Parcel success = Parcel.obtain();
        success.writeString("a");
        success.writeString("b");
        // Each parcel holds what its code reads: code 3 two strings and a Bundle, code 2 one
        // string, code 1 two strings that lead to no callback.
        success.writeTypedObject(extras, 0);
        Parcel failure = Parcel.obtain();
        failure.writeString("oops");
        Parcel ignored = Parcel.obtain();
        ignored.writeString("x");
        ignored.writeString("y");
        for (Parcel data : Arrays.asList(success, failure, ignored)) {
            // Parcels are rewound to position 0 so that onTransact reads from the start of what
            // was written.
            data.setDataPosition(0);
        }
        Parcel reply = Parcel.obtain();
        assertTrue(callback.onTransact(3, success, reply));
        assertTrue(callback.onTransact(2, failure, reply));
        assertTrue(callback.onTransact(1, ignored, reply));
        // Codes 1 to 3 are accepted and code 4 returns false. Only codes 3 and 2 reach the
        // overridden callbacks, in that order.
        assertFalse(callback.onTransact(4, Parcel.obtain(), reply));
        assertEquals(Arrays.asList("a b value", "failed oops"), calls);
    }

    @Test
    public void protoMethodSwitchesAnswerEachMethod() {
        CounterProto counter = CounterProto.getDefaultInstance();
        assertSame(counter, ProtoMessage.defaultInstances.get(CounterProto.class));
        // invokeMethod is probed by number: 1 answers 1 as a byte, 2 and 7 answer null, 3 message
        // info on the default instance, 4 a new instance, 5 a builder, 6 the default instance
        // itself.
        assertEquals((byte) 1, counter.invokeMethod(null, 1));
        assertNull(counter.invokeMethod(null, 2));
        assertSame(counter, ((RawMessageInfo) counter.invokeMethod(null, 3)).defaultInstance);
        assertNotSame(counter, counter.invokeMethod(null, 4));
        assertTrue(counter.invokeMethod(null, 5) instanceof CounterProtoBuilder);
        assertSame(counter, counter.invokeMethod(null, 6));
        assertNull(counter.invokeMethod(null, 7));

        SessionProto session = SessionProto.getDefaultInstance();
        assertTrue(SessionProto.newBuilder() instanceof SessionProtoBuilder);
        assertSame(SessionConfig.getDefaultInstance(), session.getConfig());
        // Parsing empty data gives a message separate from the shared default, which the static
        // setters below then alter.
        SessionProto parsed = SessionProto.parseFrom(ByteData.EMPTY, new ExtensionRegistry());
        assertNotSame(session, parsed);
        SessionConfig config = new SessionConfig();
        SessionProto.setConfig(parsed, config);
        assertSame(config, parsed.getConfig());
        SessionProto.setPayload(parsed, new LiteralByteData(new byte[]{1, 2}));
        assertEquals(2, parsed.payload().size());
        SessionProto.clearFlags(parsed);
        assertEquals(0, parsed.getFlags());
    }

    @Test
    public void rewardedAdControllerHandsEachEventToItsDelegate() {
        List<String> seen = new ArrayList<>();
        RewardDelegate delegate = new RewardDelegate() {
            @Override
            public void release() {
                seen.add("release");
            }

            @Override
            public void record(EventRecord record) {
                seen.add(record.name + "=" + record.value);
            }

            @Override
            public void stop() {
                seen.add("stop");
            }
        };
        // Only the delegate is given and every other constructor argument is null, so the test
        // checks forwarding alone.
        RewardedAdController controller = new RewardedAdController(null, null, null, null, null, null, null, null, null, delegate, null);
        controller.onAdEvent(new EventInfo("reward", "10"));
        controller.sendEvent(new EventRecord("close", "1"));
        controller.stopAd();
        controller.cancel();
        controller.releaseResources();
        // Events reach the delegate in call order. stopAd gives the stop entry, and cancel and
        // releaseResources together give the two release entries.
        assertEquals(Arrays.asList("reward=10", "close=1", "stop", "release", "release"), seen);
    }
}
