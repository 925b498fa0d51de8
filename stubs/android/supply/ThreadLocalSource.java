package supply;

// Stand-in for an internal library interface: supplies a thread-local value.
public interface ThreadLocalSource {
    Object getThreadLocalValue();
}
