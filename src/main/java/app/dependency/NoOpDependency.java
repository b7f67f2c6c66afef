package app.dependency;

/**
 * Keeps no observers, so the shared IGNORED instance holds no references to its callers.
 */
final class NoOpDependency extends OptionalDependency {
  /** {@inheritDoc} */
  @Override
  protected void addObserver(DependencyObserver obs) {
    //deliberately do nothing
  }
}
