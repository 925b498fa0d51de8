package callbacks;

// Stand-in for an internal library interface whose method is unknown (FaceCropHelper implements it).
public interface ErrorSink {
}
