/*
 * Static helpers that map small integer codes to constant names, plus a Firebase component factory
 * whose create ignores the container and returns ka.t_2.INSTANCE. The name lookups differ on
 * unknown input: matchTypeName throws, while stageName and statusName return the literal text
 * "null".
 */
package app.shared;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class EnumDescriptions implements com.google.firebase.components.ComponentFactory {
    public static final EnumDescriptions INSTANCE = new EnumDescriptions();

    /**
     * Returns the builder rather than a String so callers can keep appending.
     */
    public static StringBuilder concatWithNumber(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    /**
     * Shifts 0..6 up to 1..7 and maps everything else to 0, e.g. 3 gives 4. The outputs 1..7 are
     * exactly the values matchTypeName accepts, while 0 would make it throw.
     */
    public static int toProtoValue(int value) {
        switch (value) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                return 0;
        }
    }

    public static String matchTypeName(int value) {
        if (value == 1) {
            return "UNKNOWN_MATCH_TYPE";
        }
        if (value == 2) {
            return "REGEXP";
        }
        if (value == 3) {
            return "BEGINS_WITH";
        }
        if (value == 4) {
            return "ENDS_WITH";
        }
        if (value == 5) {
            return "PARTIAL";
        }
        if (value == 6) {
            return "EXACT";
        }
        if (value == 7) {
            return "IN_LIST";
        }
        // Throwing null raises a NullPointerException for any value outside 1..7.
        throw null;
    }

    public static String stageName(int value) {
        if (value == 1) {
            return "INITIALIZE";
        }
        if (value == 2) {
            return "RESOURCE_CACHE";
        }
        if (value == 3) {
            return "DATA_CACHE";
        }
        if (value == 4) {
            return "SOURCE";
        }
        if (value == 5) {
            return "ENCODE";
        }
        // Any code other than 1..6, including 0, yields the string "null" rather than a null
        // reference.
        if (value != 6) {
            return "null";
        }
        return "FINISHED";
    }

    public static String statusName(int value) {
        if (value == 1) {
            return "OK";
        }
        if (value == 2) {
            return "TRANSIENT_ERROR";
        }
        if (value == 3) {
            return "FATAL_ERROR";
        }
        // Codes outside 1..4 also yield the string "null".
        if (value != 4) {
            return "null";
        }
        return "INVALID_PAYLOAD";
    }

    @Override
    public Object create(com.google.firebase.components.ComponentContainer container) {
        com.google.firebase.components.Lazy<ScheduledExecutorService> executorLazy = ExecutorsRegistrar.a;
        return ka.t_2.INSTANCE;
    }
}
