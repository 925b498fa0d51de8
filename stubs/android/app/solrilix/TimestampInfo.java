package app.solrilix;

// Stand-in for a Firebase-ML logging type that the unreached copies only name.
public final class TimestampInfo {
}
