/*
 * Scheduled task that resolves a delay dependency and notifies its observers.
 */
package app.dependency;

import jutils.ErrorLog;

class ResolveTask implements Runnable {

  final DelayDependency dependency;

  ResolveTask(DelayDependency dependency) {
    this.dependency = dependency;
  }

  /** {@inheritDoc} */
  @Override
  public void run() {
    try {
      // Runs under the shared log lock; any throwable is logged instead of propagating.
      synchronized (ErrorLog.getLock()) {
        dependency.changeState(State.RESOLVED);
        dependency.notifyObservers();
      }
    } catch (Throwable e) {
      ErrorLog.error(e);
    }
  }
}
