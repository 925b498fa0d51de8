package app.solrilix;

import com.google.firebase.FirebaseApp;

// Stand-in for Firebase-ML's context: its app, whose components it hands out.
public final class ServiceProvider {
    public final FirebaseApp app;

    public ServiceProvider(FirebaseApp app) {
        this.app = app;
    }

    public <T> T get(Class<T> type) {
        return app.get(type);
    }
}
