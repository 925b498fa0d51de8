/*
 * Defines a second GeneratedMessage type with two int fields and a presence mask zzj, following
 * the same pattern as ConfigMessage. A default instance is made and registered at class load, a
 * builder is seeded from it, and the framework drives creation, message info and parsing through
 * dispatch by action code.
 */
package app.solrilix;

public final class ProtoMessage extends GeneratedMessage<ProtoMessage, ProtoMessage.ProtoMessageBuilder> implements MessageLiteOrBuilder {
    private static final ProtoMessage defaultInstance;
    private static volatile Parser<ProtoMessage> parser;
    private int zzaxl;
    private int zzbgh;
    private int zzj;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        defaultInstance = protoMessage;
        // The builder constructor reads getDefaultInstance, so it depends on this block having
        // run, which class initialization ensures before that static method returns.
        GeneratedMessage.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    public static final class ProtoMessageBuilder extends GeneratedMessage.GeneratedBuilder<ProtoMessage, ProtoMessage.ProtoMessageBuilder> implements MessageLiteOrBuilder {
        public ProtoMessageBuilder() {
            super(ProtoMessage.getDefaultInstance());
        }
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object argument) {
        // Codes 1 to 7 yield a new empty message, a new builder, message info, the default, the
        // shared parser, the byte 1, or null; a methodToInvoke below 1 fails on the array index.
        switch (DispatchTable.ACTIONS[methodToInvoke - 1]) {
            case 1:
                return new ProtoMessage();
            case 2:
                return new ProtoMessageBuilder();
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", FieldTypes.PROTO_TYPE, "", Formats.PROTO_FORMAT});
            case 4:
                return defaultInstance;
            case 5:
                Parser<ProtoMessage> parser2 = parser;
                if (parser2 == null) {
                    synchronized (ProtoMessage.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new GeneratedMessage.DefaultParser<>();
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ProtoMessage getDefaultInstance() {
        return defaultInstance;
    }
}
