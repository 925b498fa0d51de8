package exceptions;

// Stand-in for Firebase-ML's FirebaseMLException: a message and a status code.
public class MlException extends Exception {
    public final int code;

    public MlException(String message, int code) {
        super(message);
        this.code = code;
    }
}
