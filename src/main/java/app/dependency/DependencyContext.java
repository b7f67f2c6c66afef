package app.dependency;

/**
 * The context that the dependencies of one analysis are resolved in.
 */
public interface DependencyContext {
}
