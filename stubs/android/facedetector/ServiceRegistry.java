package facedetector;

// Stand-in for ML Kit's face-detector registrar internals: a provider around a component.
public final class ServiceRegistry {
    public static final class Provider {
        public final Object component;

        public Provider(Object component) {
            this.component = component;
        }
    }
}
