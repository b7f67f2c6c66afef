package veldaren.sidecar;

import javax.swing.JComponent;

import jalrotor.models.Callback;

/**
 * Once ready, runs the sidecar's pending runnables and displays the component in the
 * {@link SidecarContentHost}.
 */
class PendingRunnableCallback implements Callback<Boolean> {

  final JComponent component;
  final SidecarContentHost host;

  PendingRunnableCallback(SidecarContentHost host, JComponent component) {
    this.host = host;
    this.component = component;
  }

  /**
   * @see Callback#execute(Object)
   */
  @Override
  public void execute(Boolean ready) {
    // When not ready, the pending runnables are kept and the component is not displayed.
    if (!ready) {
      return;
    }
    for (Runnable each : SidecarWindow.getPendingRunnables(host.sidecar)) {
      each.run();
    }
    // The list is cleared only after every runnable has run, so each runs once per ready callback.
    SidecarWindow.getPendingRunnables(host.sidecar).clear();
    // The component is displayed only after the pending work is done.
    host.display(component);
  }

}
