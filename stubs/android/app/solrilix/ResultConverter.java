package app.solrilix;

// Stand-in for Firebase-ML's result logging conversion (ResultInfo carries no fields here).
public final class ResultConverter {
    public static ResultInfo toProto(DetectionResult result) {
        return new ResultInfo();
    }
}
