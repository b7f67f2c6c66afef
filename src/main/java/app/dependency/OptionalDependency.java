package app.dependency;

import jutils.ErrorLog;

/**
 * Dependency that is resolved all of the time; failures of its members are ignored.
 */
public class OptionalDependency extends SetDependency {

  /** Singleton instance of a dependency that is always resolved */
  public static final OptionalDependency IGNORED = new NoOpDependency();

  static {
    // The shared instance is resolved during class initialization, before any caller uses it.
    IGNORED.changeState(State.RESOLVED);
  }

  /** {@inheritDoc} */
  @Override
  public void resolveFor(DependencyObserver obs) {
    // After super, the state is forced to RESOLVED whatever the members did. obs must be non-null
    // here. If it was already resolved, super has told obs once already.
    super.resolveFor(obs);
    changeState(State.RESOLVED);
    obs.onDependencyResolved(this);
  }

  /** {@inheritDoc} */
  @Override
  public void onDependencyFailed(Dependency dpd, String msg) {
    // Member failures are only logged, and the state is left unchanged.
    ErrorLog.log("Ignore " + getName() + " Fail");
  }

  /** Creates an optional dependency */
  public OptionalDependency() {
    name = "OptDpd";
  }
}
