package solrilix;

import com.google.firebase.components.ComponentContainer;

// Stand-in for an ML Kit internal: makes a service from a Firebase component container.
public interface StatsSource {
    Object getService(ComponentContainer container);
}
