package components;

// Stand-in for an internal library interface: turns one value into another.
public interface Transformer {
    Object apply(Object value);
}
