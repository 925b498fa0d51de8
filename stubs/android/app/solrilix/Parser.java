package app.solrilix;

// Stand-in for the parser type of the Firebase-ML copies (see GeneratedMessage): nothing parses here.
public interface Parser<T> {
}
