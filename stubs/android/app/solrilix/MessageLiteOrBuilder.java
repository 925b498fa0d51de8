package app.solrilix;

// Stand-in for the marker the Firebase-ML copies' messages and builders implement (see GeneratedMessage).
public interface MessageLiteOrBuilder {
}
