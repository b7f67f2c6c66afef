/*
 * Resolves on the first resolved child and fails only after every child has failed, tracking
 * per-child states in the inherited children map. Callbacks act only while the set is RESOLVING,
 * so an outcome is reported once.
 */
package app.dependency;

/**
 * A dependency that resolves as soon as any one of its member dependencies has resolved
 * and fails only when all of them have failed.
 */
public class SetDependency extends CompositeDependency {

  private static final String DEFAULT_NAME = "DpdSet";
  /**
   * Latched true once every child is FAILED, after which failure callbacks skip the recount.
   */
  private boolean allFailed = false;

  /**
   * Constructs set dependency with the default name
   */
  public SetDependency() {
    name = DEFAULT_NAME;
  }

  public SetDependency(String agrName) {
    name = agrName;
  }

  /** {@inheritDoc} */
  @Override
  public void onDependencyResolved(Dependency dpd) {
    if (getState().isResolving()
            && (DependencyRegistry.stopEarly || getChildren().contains(dpd))) {
      changeState(State.RESOLVED);
      notifyObservers();
    }
  }

  /** {@inheritDoc} */
  @Override
  public void onDependencyFailed(Dependency dpd, String msg) {
    boolean notify;
    if (DependencyRegistry.stopEarly) {
      notify = getState().isResolving();
    } else {
      if (!getState().isResolving())
        return;
      // Example: with children A and B, A fails while B is still PENDING, so there is no notify;
      // then B fails, all are FAILED and the set fails.
      if (!allFailed && getChildren().contains(dpd)) {
        children.put(dpd, State.FAILED);
        boolean ofok = true;
        for (final Dependency child : getChildren()) {
          if (!children.get(child).isFailed()) {
            ofok = false;
            break;
          }
        }
        allFailed = ofok;
      }
      notify = allFailed;
    }
    if (notify) {
      changeState(State.FAILED);
      notifyObserversWithStatus();
    }
  }
  
  public boolean isResolved() {
    return getState().isResolved();
  }

  /** {@inheritDoc} */
  @Override
  public String getStatus() {
    String status = "";
    // Lists every child as (name status) when failed; under stopEarly only the first child is
    // listed.
    if (DependencyRegistry.stopEarly || getState().isFailed()) {
      for (Dependency child : getChildren()) {
        status += "(" + child.getName() + " " + child.getStatus() + ")";
        if (DependencyRegistry.stopEarly) return status;
        if (DependencyRegistry.stopEarly) break;
      }
      if (DependencyRegistry.stopEarly)
        return status;
    }
    return status;
  }
}
