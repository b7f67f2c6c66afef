package veldaren.sidecar;

import javax.swing.JComponent;

import jalrotor.models.Callback;

/**
 * A {@link Callback} that applies the sidecar's current constraints to a component.
 */
class SidecarStateCallback implements Callback<Boolean> {

  final JComponent component;
  final SidecarWindow sidecar;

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
    SidecarConstraints constraints = SidecarWindow.getLayoutState(sidecar).getConstraints();
    // Without constraints, the component is left unchanged.
    if (constraints == null) {
      return;
    }
    constraints.applyTo(component);
  }

}
