package app.solrilix;

import java.util.HashMap;

// Stand-in for Firebase's LazyInstanceMap: one instance per key, made by create on first get.
public abstract class InstanceCache {
    private final HashMap<Object, Object> instances;

    public InstanceCache(int capacity) {
        this.instances = new HashMap<>(capacity);
    }

    public abstract Object create(Object key);

    public synchronized Object get(Object key) {
        Object instance = instances.get(key);
        if (instance == null) {
            instance = create(key);
            instances.put(key, instance);
        }
        return instance;
    }
}
