package internal;

import java.util.HashSet;
import java.util.Set;

// Stand-in for Firebase-ML's model resource manager: the active tasks and the ones loaded.
public final class DetectorManager {
    public final Set<DetectorTask> activeTasks = new HashSet<>();
    public final Set<DetectorTask> loadedTasks = new HashSet<>();

    public void load(DetectorTask task) {
        loadedTasks.add(task);
    }
}
