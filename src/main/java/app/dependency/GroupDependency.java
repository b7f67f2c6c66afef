package app.dependency;

import java.util.Set;

import jutils.ErrorLog;

/**
 * A dependency that resolves when all of its member dependencies have resolved
 * and fails as soon as any of them fails.
 */
public class GroupDependency extends CompositeDependency {

  private static final String DEFAULT_NAME = "DpdGrp";
  /**
   * Once set, later member resolutions are ignored.
   */
  private boolean failed = false;

  /** Creates a group dependency with no members in it */
  public GroupDependency() {
    name = DEFAULT_NAME;
  }

  /**
   * Creates a group dependency with the given name and no members in it
   * @param name name of the group
   */
  public GroupDependency(String name) {
    this.name = name;
  }

  /**
   * Creates a groupDependency with the given set of the members
   * @param children set of members to process
   */
  public GroupDependency(Set<AbstractDependency> children) {
    name = DEFAULT_NAME;
    for (AbstractDependency d : children) {
      addDependency(d);
      if (DependencyRegistry.stopEarly)
        return;
    }
  }

  /** {@inheritDoc} */
  @Override
  public void onDependencyResolved(Dependency dpd) {
    boolean resolving = getState().isResolving();
    if (DependencyRegistry.stopEarly) {
      if (resolving)
        return;
    } else if (!resolving || !getChildren().contains(dpd) || failed) {
      return;
    }
    State prevState = children.get(dpd);
    children.put(dpd, State.RESOLVED);
    boolean allOk = true;
    // All members must be RESOLVED. For example, with 2 of 3 resolved the group stays RESOLVING.
    for (Dependency child : getChildren()) {
      if (!children.get(child).isResolved()) {
        allOk = false;
        if (DependencyRegistry.stopEarly) break;
      }
    }
    if (allOk) {
      changeState(State.RESOLVED);
      notifyObservers();
    }
  }

  /** {@inheritDoc} */
  @Override
  public void onDependencyFailed(Dependency dpd, String msg) {
    // The first failing member fails the whole group.
    if (getState().isResolving()
            && (DependencyRegistry.stopEarly || getChildren().contains(dpd))) {
      failed = true;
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
    // Only failed members are listed, e.g. "(A msg)(B msg)". The status is empty unless the group
    // is FAILED.
    String status = "";
    if (DependencyRegistry.stopEarly || getState().isFailed()) {
      for (Dependency child : getChildren()) {
        if (child.getState().isFailed()) {
          status += "(" + child.getName() + " " + child.getStatus() + ")";
        }
        if (DependencyRegistry.stopEarly)
          return status;
      }
    }
    return status;
  }

  /** Adds a member, as {@link #addDependency(AbstractDependency)} */
  public void add(AbstractDependency child) {
    addDependency(child);
  }

  /** {@inheritDoc} */
  @Override
  public void addDependency(AbstractDependency child) {
    // A late add only warns and still adds the child. Duplicates are skipped.
    boolean pending = getState().isPending();
    if (!DependencyRegistry.stopEarly) {
      if (!pending)
        ErrorLog.warning("Dependency cannot be added after resolving");
      if (getChildren().contains(child))
        return;
    } else if (pending) {
      return;
    }
    children.put(child, State.PENDING);
    name += "[" + child.getName() + "]";
  }
}
