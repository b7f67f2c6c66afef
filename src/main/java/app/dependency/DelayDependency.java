package app.dependency;

import elradex.AppEnvironment;

/**
 * Dependency that marks itself as resolved asynchronously after a fixed number of milliseconds.
 */
public class DelayDependency extends AbstractDependency {
  private static final String NAME = "Delay";
  private final long delayMillis;

  /** {@inheritDoc} */
  @Override public String getName()    { return NAME + "-" + delayMillis; }

  /** {@inheritDoc} */
  @Override
  protected void resolve() {
    // Resolution happens later on the scheduler through ResolveTask. This dependency never fails.
    AppEnvironment.getInstance().getScheduler().schedule(new ResolveTask(this), delayMillis);
  }
  
  /** {@inheritDoc} */
  @Override
  public String getStatus() {
    return getName() + " fail";
  }

  /** {@inheritDoc} */
  @Override
  public void onDependencyResolved(Dependency dpd) {
    // ignored
  }

  /** {@inheritDoc} */
  @Override
  public void onDependencyFailed(Dependency dpd, String msg) {
    // ignored
  }

  /** {@inheritDoc} */
  @Override
  public void reset() {
    // Only the state is cleared. A task already scheduled still marks it RESOLVED when it runs.
    setState(State.PENDING);
  }

  /**
   * Create dependency with a delay
   * @param delay delay in millis
   */
  public DelayDependency(long delay) {
    delayMillis = delay; 
  }
}
