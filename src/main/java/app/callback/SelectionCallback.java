package app.callback;

/**
 * Told which row of the picked-images strip was tapped for removal.
 */
public interface SelectionCallback {
    void onClick(int position);
}
