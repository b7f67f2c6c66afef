package veldaren.sidecar;

import javax.swing.JComponent;

import jalrotor.models.Callback;

/**
 * A {@link Callback} that applies the sidecar's current constraints to a component.
 */
class SidecarStateCallback implements Callback<Boolean>, Runnable {

  final JComponent component;
  final SidecarWindow sidecar;

  /**
   * Applies the constraints to the content pane of the sidecar when run.
   */
  SidecarStateCallback(SidecarWindow sidecar) {
    this(sidecar, (JComponent) sidecar.getContentPane());
  }

  SidecarStateCallback(SidecarWindow sidecar, JComponent component) {
    this.sidecar = sidecar;
    this.component = component;
  }

  /**
   * @see Callback#execute(Object)
   */
  @Override
  public void execute(Boolean ready) {
    // The ready flag is ignored; constraints are applied every time the callback fires.
    SidecarConstraints constraints = SidecarWindow.rootPaneOf(sidecar).getConstraints();
    // Without constraints, the component is left unchanged.
    if (constraints == null) {
      return;
    }
    constraints.applyTo(component);
  }

  @Override
  public void run() {
    execute(Boolean.TRUE);
  }

}
