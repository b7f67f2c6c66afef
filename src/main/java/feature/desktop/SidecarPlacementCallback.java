package feature.desktop;

import feature.messages.MessageCallback;

/**
 * The action of the message about a maximized desktop: places the desktop's sidecar again.
 */
class SidecarPlacementCallback implements MessageCallback {
    final DesktopManager owner;
    final DesktopHolder desktop;

    SidecarPlacementCallback(DesktopManager owner, DesktopHolder desktop) {
        this.owner = owner;
        this.desktop = desktop;
    }

    @Override
    public void run() {
        DesktopManager.positionSidecar(owner, desktop);
    }
}
