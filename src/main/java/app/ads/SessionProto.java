/*
 * Defines a message type holding a SessionConfig, an int of flags and a byte payload, with a
 * default instance created and registered when the class loads. Static setters change a given
 * instance directly. newBuilder and parseFrom both start from the default instance, and
 * invokeMethod answers the runtime's numbered operations.
 */
package app.ads;

public final class SessionProto extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final SessionProto defaultInstance;
    private SessionConfig config;
    private int flags;
    /**
     * Starts as the empty byte value, so payload() is non-null on a fresh instance.
     */
    private ByteData payload = ByteData.EMPTY;

    @Override
    public final Object invokeMethod(ProtoMessage message, int method) {
        // Operation numbers are offset by one: method 4 returns a new empty instance and method 5
        // a builder made with argument 0. Method 2 and unknown numbers return null.
        int index = method - 1;
        int builderArg = 0;
        switch (index) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                SessionProto sessionProto = defaultInstance;
                return new RawMessageInfo(sessionProto, "", objects);
            case 3:
                return new SessionProto();
            case 4:
                return new SessionProtoBuilder(builderArg);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static void clearFlags(SessionProto sessionProto) {
        sessionProto.flags = 0;
    }

    public static void setConfig(SessionProto sessionProto, SessionConfig config) {
        // getClass() throws NullPointerException for a null config before the field is changed.
        config.getClass();
        sessionProto.config = config;
    }

    public static void setPayload(SessionProto sessionProto, LiteralByteData payload) {
        sessionProto.payload = payload;
    }

    public static SessionProto getDefaultInstance() {
        return defaultInstance;
    }

    public static SessionProtoBuilder newBuilder() {
        return (SessionProtoBuilder) defaultInstance.createBuilder();
    }

    static {
        SessionProto sessionProto = new SessionProto();
        defaultInstance = sessionProto;
        ProtoMessage.registerDefaultInstance(SessionProto.class, sessionProto);
    }

    public final int getFlags() {
        return this.flags;
    }

    public static SessionProto parseFrom(ByteData data, ExtensionRegistry registry) {
        // The default instance serves as the prototype, and the result is cast back to this type.
        return (SessionProto) ProtoMessage.parsePartialFrom(defaultInstance, data, registry);
    }

    public final SessionConfig getConfig() {
        SessionConfig config = this.config;
        // A null field, as on the default instance, yields SessionConfig.getDefaultInstance()
        // instead.
        return config == null ? SessionConfig.getDefaultInstance() : config;
    }

    public final ByteData payload() {
        return this.payload;
    }
}
