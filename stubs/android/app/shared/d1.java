// Stand-in for the minified bundle receiver the AppInstanceIdCallback copy answers.
package app.shared;

import android.os.Bundle;

public interface d1 {
    void M(Bundle result);
}
