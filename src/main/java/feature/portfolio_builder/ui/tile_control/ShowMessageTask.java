/*
 * Shows a message for a tile. It uses the sidecar header handler when ENABLED is unset and a
 * handler is registered, and otherwise shows a dialog over the main window.
 */
package feature.portfolio_builder.ui.tile_control;

import veldaren.DialogUtils;

class ShowMessageTask implements Runnable {
    private final PortfolioBuilderTile owner;
    private final String message;

    ShowMessageTask(PortfolioBuilderTile owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        if (!PortfolioBuilderView.ENABLED) {
            // The handler is whatever setSidecarHandlerOf last stored, such as the header panel
            // that SidecarCallbacks passes in.
            if (PortfolioBuilderTile.getSidecarHandlerOf(owner) != null) {
                PortfolioBuilderTile.getSidecarHandlerOf(owner).showMessage(message);
                return;
            }
        }

        DialogUtils.showMessage(
                owner.getTileHost().getDesktop().getMainWindow().getDialogParent(),
                message);
    }
}
