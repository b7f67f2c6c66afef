package app.dependency;

/**
 * Told when a dependency it waits for is resolved or has failed.
 */
public interface DependencyObserver {

  void onDependencyResolved(Dependency dpd);

  void onDependencyFailed(Dependency dpd, String stat);
}
