package models;

// Stand-in for an internal library type that holds a model.
public interface ModelHolder {
    Object getModel();
}
