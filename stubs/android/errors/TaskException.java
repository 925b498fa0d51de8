package errors;

// Stand-in for the checked exception of an ML model-resource task.
public class TaskException extends Exception {
}
