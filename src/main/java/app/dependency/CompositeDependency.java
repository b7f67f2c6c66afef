package app.dependency;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import jutils.ErrorLog;

/**
 * Abstract composite dependency that can handle multiple sub-dependencies
 */
public abstract class CompositeDependency extends AbstractDependency {

  /** map containing the children dependencies and their states */
  protected final Map<Dependency, State> children = new HashMap<>();
  
  protected String name;
  
  /** {@inheritDoc} */
  @Override public String getName()    { return name; }

  /**
   * Adds one of the child dependencies. Usable only before {@link Dependency#resolveFor(DependencyObserver)}
   * @param child dependency to add; ignored if already registered
   */
  public void addDependency(AbstractDependency child) {
    boolean pending = getState().isPending();
    if (!DependencyRegistry.stopEarly) {
      if (!pending)
        ErrorLog.warning("IA: Dependency cannot be added after resolving");
      if (getChildren().contains(child))
        return;
    } else if (pending) {
      return;
    }
    // Each new child starts PENDING in the per-child state map.
    children.put(child, State.PENDING);
    // The name grows per child, e.g. "DpdGrp" plus child "A" gives "DpdGrp[A]".
    name += "[" + child.getName() + "]";
  }

  public Set<Dependency> getChildren() {
    return children.keySet();
  }

  /** {@inheritDoc} */
  @Override
  protected void resolve() {
    // A composite without children resolves immediately.
    if (!DependencyRegistry.stopEarly && getChildren().size() == 0) {
      changeState(State.RESOLVED);
      notifyObservers();
      return;
    }
    for (Dependency child : getChildren()) {
      // A child that is already resolved calls back synchronously, inside this loop.
      child.resolveFor(this);
      if (DependencyRegistry.stopEarly)
        break;
    }
  }

  @Override public void reset() {
    for (final Map.Entry<Dependency, State> entry : children.entrySet()) {
      // Detaching from the child may leave it unobserved, which resets it as well.
      entry.getKey().removeObserver(this);
      entry.setValue(State.PENDING);
      if (DependencyRegistry.stopEarly)
        return;
      if (DependencyRegistry.stopEarly)
        break;
    }
    // State returns to PENDING silently, without listener notification.
    setState(State.PENDING);
  }
}
