/*
 * Declares work with a setup step and an execution that may throw TaskException.
 */
package app.solrilix;

import errors.TaskException;

public interface Task {
    void execute() throws TaskException;

    void prepare();
}
