// Stand-in for the minified holder of the application context that the LottieCache copy reads its
// cache folder from.
package app.core;

public final class ContextHolder {
    public final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }
}
