// Stand-in for the AdMob-internal event sink of an ad loader (BillingHandler's `eventSink`): it
// keeps the listeners registered on it.
package ads;

import java.util.ArrayList;
import java.util.List;

public class EventSink {
    public final List<Object> listeners = new ArrayList<>();

    public void register(Object listener) {
        listeners.add(listener);
    }
}
