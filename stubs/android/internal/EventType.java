package internal;

// Stand-in for Firebase-ML's logged event types.
public enum EventType {
    ON_DEVICE_FACE_CREATE
}
