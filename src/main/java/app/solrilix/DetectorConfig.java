/*
 * Defines a protobuf-lite style message with a nested Options message. Each class creates its own
 * default instance in a static block and registers it with the runtime. The runtime reaches
 * construction, builders, layout, the default instance and the parser through dynamicMethod, which
 * maps a method number to a case via MethodIndex.ORDINALS. Builders always start from the default
 * instance, and the parser is created lazily and then shared.
 */
package app.solrilix;

public final class DetectorConfig extends GeneratedMessage<DetectorConfig, DetectorConfig.Builder> implements
    MessageLiteOrBuilder {

  /**
   * Volatile, so the double-checked creation in dynamicMethod makes a parser written by one thread
   * visible to every other thread that reads it later.
   */
  private static volatile Parser<DetectorConfig> parser;
  private static final DetectorConfig DEFAULT_INSTANCE;

  static {
    final DetectorConfig defaultInstance = new DetectorConfig();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(DetectorConfig.class, defaultInstance);
  }
  private int bitField0;
  private TimestampInfo timestamp;
  private Options options;
  private int modelVersion;

  public static final class Builder extends GeneratedMessage.GeneratedBuilder<DetectorConfig, Builder> implements
      MessageLiteOrBuilder {

    public Builder() {
      // A new builder wraps the shared default instance rather than a fresh message.
      super(DetectorConfig.getDefaultInstance());
    }

  }

  @Override
  public final Object dynamicMethod(int method, Object arg0) {
    Parser result;
    // The method number is one-based because ORDINALS is indexed with method - 1; any case value
    // outside 1 to 7 falls through to UnsupportedOperationException.
    switch (MethodIndex.ORDINALS[method - 1]) {
      case 1:
        return new DetectorConfig();
      case 2:
        return new Builder();
      case 3:
        final Object[] objects = new Object[]{
                "",
                "",
                "",
                ""
        };
        // Pairs the default instance with an info string and the objects array to describe this
        // message's fields to the runtime.
        return new MessageLayout(DEFAULT_INSTANCE, "", objects);
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        result = parser;
        // Double-checked locking: the unlocked read skips the lock once a parser exists, and the
        // second read under the class lock stops two racing threads from each installing their own
        // parser.
        if (result == null) {
          synchronized (DetectorConfig.class) {
            result = parser;
            if (result == null) {
              result = new DefaultParser<>();
              parser = result;
            }
          }
        }
        return result;
      case 6:
        // Returns the same constant byte, 1, for every instance.
        return (byte) 1;
      case 7:
        return null;
    }
    throw new UnsupportedOperationException();
  }
  public static DetectorConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Nested message built exactly like the outer one, with its own default instance, parser slot
   * and dynamicMethod dispatch.
   */
  public static final class Options extends GeneratedMessage<Options, Options.Builder> implements
      MessageLiteOrBuilder {

    private static volatile Parser<Options> parser;
    private static final Options DEFAULT_INSTANCE;

    static {
      final Options defaultInstance = new Options();
      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(Options.class, defaultInstance);
    }
    private int bitField0;
    private ResultInfo score;
    private LabelInfo labels;
    private boolean enabled;
    private int mode;

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<Options, Builder> implements
        MessageLiteOrBuilder {

      public Builder() {
        super(Options.getDefaultInstance());
      }

    }

    @Override
    public final Object dynamicMethod(int method, Object arg0) {
      Parser result;
      switch (MethodIndex.ORDINALS[method - 1]) {
        case 1:
          return new Options();
        case 2:
          return new Builder();
        case 3:
          // Unlike the outer layout, this objects array also carries MODE_VERIFIER among its
          // entries.
          final Object[] objects = new Object[]{
                  "",
                  "",
                  core.EnumVerifiers.MODE_VERIFIER,
                  "",
                  "",
                  ""
          };
          return new MessageLayout(DEFAULT_INSTANCE, "", objects);
        case 4:
          return DEFAULT_INSTANCE;
        case 5:
          result = parser;
          // Same double-checked locking as the outer class, but it locks on Options.class, so the
          // two parsers are created independently.
          if (result == null) {
            synchronized (Options.class) {
              result = parser;
              if (result == null) {
                result = new DefaultParser<>();
                parser = result;
              }
            }
          }
          return result;
        case 6:
          return (byte) 1;
        case 7:
          return null;
      }
      throw new UnsupportedOperationException();
    }
    public static Options getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  }
}
