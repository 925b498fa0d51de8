/*
 * Deprecated callback interface with a single no-argument method, onComplete.
 */
package billing;

@Deprecated
public interface LegacyCallback {
    void onComplete();
}
