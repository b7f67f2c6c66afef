package app.dependency;

/**
 * Something that must be resolved before work that depends on it can go on. Observers ask for it
 * with {@link #resolveFor} and hear the outcome once.
 */
public interface Dependency {

  State getState();

  String getName();

  /** A description of why the dependency failed, or an empty text. */
  String getStatus();

  /** Starts resolving unless already resolved, and tells the observer the outcome. */
  void resolveFor(DependencyObserver obs);

  void removeObserver(DependencyObserver obs);
}
