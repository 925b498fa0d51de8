/*
 * Holds a settings message of four mode numbers, a boolean and a float, built on the
 * GeneratedMessage framework. A class-wide default instance is made and registered when the class
 * loads, and both the builder and dispatch start from it. The static setters write one field
 * straight into the given message and mark it present by setting a bit in zzj. dispatch answers
 * the framework's requests for new instances, builders, message info, the default and a lazily
 * made shared parser.
 */
package app.solrilix;

import java.util.Objects;

import schema.SchemaEntry;

public final class ConfigMessage extends GeneratedMessage<ConfigMessage, ConfigMessage.ConfigMessageBuilder> implements MessageLiteOrBuilder {
    private static final ConfigMessage defaultInstance;
    private static volatile Parser<ConfigMessage> parser;
    private int zzaxj;
    private int zzaxk;
    private int zzaxl;
    private int zzaxm;
    private boolean zzaxn;
    private float zzaxo;
    /**
     * Presence bits are 1, 2, 4 and 8 for the four modes in declaration order, 0x10 for zzaxn and
     * 0x20 for zzaxo; each setter only ORs its bit in and none clears one.
     */
    private int zzj;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        defaultInstance = configMessage;
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public static final class ConfigMessageBuilder extends GeneratedMessage.GeneratedBuilder<ConfigMessage, ConfigMessage.ConfigMessageBuilder> implements MessageLiteOrBuilder {
        public ConfigMessageBuilder() {
            super(ConfigMessage.getDefaultInstance());
        }
    }

    // The mode setters reject 0 and store the given number minus one.
    public static void setFirstMode(ConfigMessage message, int mode) {
        Objects.requireNonNull(message);
        if (mode == 0) {
            // Throwing null raises NullPointerException, so a zero mode fails the same way a null
            // message does, and the field is left unchanged.
            throw null;
        }
        message.zzaxj = mode - 1;
        // For example setFirstMode(m, 3) leaves 2 in zzaxj and turns on bit 1 of zzj, keeping any
        // bits already set.
        message.zzj |= 1;
    }

    public static void setSecondMode(ConfigMessage message, int mode) {
        Objects.requireNonNull(message);
        if (mode == 0) {
            throw null;
        }
        message.zzaxk = mode - 1;
        message.zzj |= 2;
    }

    public static void setThirdMode(ConfigMessage message, int mode) {
        Objects.requireNonNull(message);
        if (mode == 0) {
            throw null;
        }
        message.zzaxl = mode - 1;
        message.zzj |= 4;
    }

    public static void setFourthMode(ConfigMessage message, int mode) {
        Objects.requireNonNull(message);
        if (mode == 0) {
            throw null;
        }
        message.zzaxm = mode - 1;
        message.zzj |= 8;
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object argument) {
        // methodToInvoke indexes DispatchTable.ACTIONS from zero, so it must be at least 1; an
        // action code with no case below throws UnsupportedOperationException.
        switch (DispatchTable.ACTIONS[methodToInvoke - 1]) {
            case 1:
                return new ConfigMessage();
            case 2:
                return new ConfigMessageBuilder();
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", FieldTypes.CONFIG_TYPE, "", SchemaEntry.CONFIG_ENTRY, "", Formats.CONFIG_FORMAT, "", ValidationUtil.ESCAPING, "", ""});
            case 4:
                return defaultInstance;
            case 5:
                Parser<ConfigMessage> parser2 = parser;
                if (parser2 == null) {
                    // Double-checked locking: the volatile field is read once into a local and
                    // rechecked under the class lock, so concurrent first calls all get the same
                    // parser.
                    synchronized (ConfigMessage.class) {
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

    public static void setFloatValue(ConfigMessage message, float value) {
        message.zzj |= 0x20;
        message.zzaxo = value;
    }

    public static void setFlag(ConfigMessage message, boolean flag) {
        message.zzj |= 0x10;
        message.zzaxn = flag;
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) defaultInstance.createBuilder();
    }

    public static ConfigMessage getDefaultInstance() {
        return defaultInstance;
    }
}
