/*
 * Action whose execution makes the owning sidecar panel refresh its content.
 */
package feature.pb.ui.sidecar;

class DelegatingAction
extends veldaren.ActionAdapter {
    final BaseSidecarPanel owner;

    DelegatingAction(BaseSidecarPanel baseSidecarPanel) {
        this.owner = baseSidecarPanel;
    }

    @Override
    public void execute() {
        this.owner.refreshContent();
    }
}
