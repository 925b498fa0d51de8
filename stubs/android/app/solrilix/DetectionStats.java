package app.solrilix;

// Stand-in for Firebase-ML's detection log stats.
public interface DetectionStats {
}
