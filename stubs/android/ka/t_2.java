// Stand-in for firebase-common 20.3's UiExecutor (the served 20.1.0 lacks it), under the minified
// name the EnumDescriptions copy uses: runs each task on the main thread.
package ka;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum t_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
