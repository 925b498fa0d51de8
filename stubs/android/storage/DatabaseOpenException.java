package storage;

/** Stand-in for datatransport's database-open failure (not served), thrown by app.listeners.DefaultCallbacks' library half. */
public class DatabaseOpenException extends RuntimeException {
    public DatabaseOpenException(String message, Throwable cause) {
        super(message, cause);
    }
}
