package app.solrilix;

import java.util.concurrent.Callable;

// Stand-in for Firebase-ML's logger setup task; there is no model manager to set up here.
public final class StatsTasks {
    public static final Callable<Object> SETUP = () -> null;
}
