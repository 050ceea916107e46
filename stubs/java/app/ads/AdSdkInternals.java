/*
 * Package-private types that app/ads compiles against, most of them empty markers or abstract
 * signatures with no behaviour. ProtoMessage keeps a map from class to default instance and sends
 * builder creation and parsing through invokeMethod with fixed method numbers. Loading Flags puts
 * a counter expiry of 30 × 60 × 1000 = 1,800,000 ms into client.FlagRegistry.
 */
package app.ads;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/*
 * STAND-IN for the ad SDK's internal types that app/ads uses (the SDK is not rebuilt here): only
 * the members that app/ads calls, each doing the plain work its name says.
 */

/** A lite message: its work is done in invokeMethod, by the switch's method number. */
abstract class ProtoMessage {
    static final Map<Class<?>, ProtoMessage> defaultInstances = new ConcurrentHashMap<>();

    static void registerDefaultInstance(Class<?> type, ProtoMessage instance) {
        defaultInstances.put(type, instance);
    }

    public abstract Object invokeMethod(ProtoMessage message, int method);

    final Object createBuilder() {
        return invokeMethod(this, 5);
    }

    /** The stand-in knows no fields, so it parses only the empty message. */
    static ProtoMessage parsePartialFrom(ProtoMessage defaultInstance, ByteData data, ExtensionRegistry registry) {
        if (data.size() != 0) {
            throw new UnsupportedOperationException("the stand-in parses only the empty message");
        }
        return (ProtoMessage) defaultInstance.invokeMethod(defaultInstance, 4);
    }
}

interface ProtoMessageOrBuilder {
}

final class RawMessageInfo {
    final ProtoMessage defaultInstance;
    final String info;
    final Object[] objects;

    RawMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}

final class CounterFlagsVerifier {
    static final CounterFlagsVerifier INSTANCE = new CounterFlagsVerifier();
}

final class CounterProtoBuilder {
}

final class SessionProtoBuilder {
    SessionProtoBuilder(int unused) {
    }
}

final class SessionConfig {
    private static final SessionConfig DEFAULT = new SessionConfig();

    static SessionConfig getDefaultInstance() {
        return DEFAULT;
    }
}

class ByteData {
    static final ByteData EMPTY = new LiteralByteData(new byte[0]);

    int size() {
        return 0;
    }
}

final class LiteralByteData extends ByteData {
    final byte[] bytes;

    LiteralByteData(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    int size() {
        return bytes.length;
    }
}

final class ExtensionRegistry {
}

class PairItem {
}

final class SystemHandler {
    static final ArrayList messagePool = new ArrayList();
}

/** Hands ad events to a subclass; the ten handlers are the SDK's own, unused here. */
abstract class AdEventDispatcher {
    AdEventDispatcher(AdConfigHandler config, AdRequestHandler request, AdActionHandler adAction, PreloadSupportStore preloadSupportStore, PollerFactory pollerFactory, AnimationHandler animation, AnalyticsHandler analytics, AdOverlayStore adOverlayStore, ClickListenerFactory clickListenerFactory, ActionFactory actionFactory) {
    }

    public abstract void releaseResources();

    public abstract void onAdEvent(EventInfo event);

    public abstract void stopAd();

    public abstract void sendEvent(EventRecord event);

    public abstract void cancel();
}

interface AdConfigHandler {
}

interface AdRequestHandler {
}

interface AdActionHandler {
}

interface PreloadSupportStore {
}

interface PollerFactory {
}

interface ActionFactory {
}

interface AnimationHandler {
}

interface AdOverlayStore {
}

interface AnalyticsHandler {
}

interface ClickListenerFactory {
}

interface RewardDelegate {
    void release();

    void record(EventRecord record);

    void stop();
}

final class EventInfo {
    private final String name;
    private final String value;

    EventInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    String getName() {
        return name;
    }

    String getValue() {
        return value;
    }
}

final class EventRecord {
    final String name;
    final String value;

    EventRecord(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

abstract class BinderStub {
    final String descriptor;

    BinderStub(String descriptor) {
        this.descriptor = descriptor;
    }

    public abstract boolean onTransact(int code, Parcel data, Parcel reply);
}

interface SignalCallback {
}

abstract class SignalCallbackImpl extends SignalCallbackStub {
    abstract void onSuccess(String first, String second, Bundle extras);

    abstract void onFailure(String message);
}

final class ParcelHelper {
    /** A typed object is written after an int that is 0 for null. */
    static <T> T createTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}

interface AppStateListener {
    void setPaused(boolean foreground);
}

final class ClickCounter {
    int count = -1;

    ClickCounter(String identifier, util.SharedSettingsStore store) {
    }
}

final class SignalStats {
}

final class AdSignal {
}

final class FlagKey {
}

final class Flags {
    static final FlagKey COUNTER_EXPIRY = new FlagKey();

    static {
        client.FlagRegistry.instance.values.put(COUNTER_EXPIRY, 30 * 60 * 1000L);
    }
}

class BridgeBase {
    final BridgeSource source;

    BridgeBase(BridgeSource source) {
        this.source = source;
    }
}

interface BridgeSource {
}
