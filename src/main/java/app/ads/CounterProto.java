/*
 * Defines a message type holding a count, flags and a timestamp. Its shared default instance is
 * created and registered with ProtoMessage when the class loads. The runtime reaches the type
 * through invokeMethod, which maps an operation number to a result such as message info, a new
 * instance, a builder or the default instance.
 */
package app.ads;

public final class CounterProto extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final CounterProto defaultInstance;
    private int count;
    private int flags;
    /**
     * Starts at -1 rather than 0 in every new instance, including the default one.
     */
    private long timestamp = -1;

    @Override
    public final Object invokeMethod(ProtoMessage message, int method) {
        // Operation numbers are shifted down by one, so method 1 yields the byte 1 and method 6
        // the default instance, while method 2 and unknown numbers yield null.
        int index = method - 1;
        switch (index) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", CounterFlagsVerifier.INSTANCE, ""};
                CounterProto counterProto = defaultInstance;
                return new RawMessageInfo(counterProto, "", objects);
            case 3:
                return new CounterProto();
            case 4:
                return new CounterProtoBuilder();
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static CounterProto getDefaultInstance() {
        return defaultInstance;
    }

    static {
        CounterProto counterProto = new CounterProto();
        defaultInstance = counterProto;
        ProtoMessage.registerDefaultInstance(CounterProto.class, counterProto);
    }
}
