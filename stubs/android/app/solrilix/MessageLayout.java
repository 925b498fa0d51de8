package app.solrilix;

// Stand-in: RawMessageInfo under the name DetectorConfig uses.
public final class MessageLayout extends RawMessageInfo {
    public MessageLayout(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
