// Stand-in for ML Kit's native library loader state: a lock and the per-library flag bits.
package i8;

import java.util.HashMap;
import java.util.Map;

public class h6_2 {
    public static final Object a = new Object();
    public static final Map<String, Integer> b = new HashMap<>();
}
