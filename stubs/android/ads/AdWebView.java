// Stand-in for AdMob's internal ad web view, as the billing/ merged copies use it: it keeps its
// loader and its message handlers by name.
package ads;

import java.util.HashMap;
import java.util.Map;

public class AdWebView {
    public final Map<String, MessageHandler> handlers = new HashMap<>();
    public AdLoader loader;

    public void addHandler(String name, MessageHandler handler) {
        handlers.put(name, handler);
    }

    public void setLoader(AdLoader loader) {
        this.loader = loader;
    }
}
