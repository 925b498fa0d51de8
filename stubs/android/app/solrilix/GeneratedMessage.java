package app.solrilix;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the message base of the unreached Firebase-ML copies in app.solrilix. protobuf's GeneratedMessageLite
 * cannot serve: its builder keeps isBuilt to itself and copyOnWrite protected, which these copies call from outside.
 * dispatch(n, argument) takes MethodToInvoke's ordinal + 1; a built message is copied before the next change.
 */
public abstract class GeneratedMessage<M extends GeneratedMessage<M, B>, B extends GeneratedMessage.GeneratedBuilder<M, B>>
        implements Cloneable {
    static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    public static <T extends GeneratedMessage<T, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public Object dispatch(int method, Object argument) {
        return dynamicMethod(method, argument);
    }

    public Object dynamicMethod(int method, Object argument) {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        return (B) dispatch(MethodToInvoke.NEW_BUILDER.ordinal() + 1, null);
    }

    @SuppressWarnings("unchecked")
    final M copy() {
        try {
            return (M) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static class GeneratedBuilder<M extends GeneratedMessage<M, B>, B extends GeneratedBuilder<M, B>> {
        public M instance;
        public boolean isBuilt;

        public GeneratedBuilder(M defaultInstance) {
            this.instance = defaultInstance.copy();
        }

        public void copyOnWrite() {
            instance = instance.copy();
        }

        public M build() {
            isBuilt = true;
            return instance;
        }
    }

    public static class DefaultParser<T> implements Parser<T> {
    }
}
