package shared;

// Stand-in for an internal library type (a per-thread state, seen from FaceCropHelper's unreached copy): its snapshot.
public interface ThreadState {
    Object snapshot();
}
