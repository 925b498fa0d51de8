// Stand-in for a minified SDK class (unidentified) holding the static list AppHelper.a() reads.
package k8;

import java.util.Collections;
import java.util.List;

public class b0_2 {
    public static final List a_5 = Collections.emptyList();
}
