package internal;

// Stand-in for Firebase-ML's model task: turns an input into a result.
public interface Operation<R, I> {
    R run(I input) throws Exception;
}
