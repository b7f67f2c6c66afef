package veldaren.sidecar;

/**
 * A {@link Runnable} used from the {@link SidecarInitTask} that passes the listener's last
 * event on when dispatching is allowed.
 */
class SidecarInitRunnable implements Runnable {

  final SidecarInitTask owner;

  SidecarInitRunnable(SidecarInitTask task) {
    this.owner = task;
  }

  @Override
  public void run() {
    // Dispatch is checked when this runs, not when it was queued, because the listener's state can
    // change in between.
    if (!owner.host.isDispatchAllowed()) {
      return;
    }
    // This replays the last recorded event. A null event makes onWindowActivation return without
    // effect.
    owner.host.onWindowActivation(SidecarListenerBase.getLastEvent(owner.host));
  }

}
