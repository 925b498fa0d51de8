// Stand-in for a Dagger-style module holding the Application (BillingHandler).
package components;

import android.app.Application;

public class ApplicationModule {
    public final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }
}
