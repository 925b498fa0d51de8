package ads;

/**
 * Type of CategoryListActivity's unused ads field (missing from the tree); nothing implements it.
 */
public interface IAdsApplication {
}
