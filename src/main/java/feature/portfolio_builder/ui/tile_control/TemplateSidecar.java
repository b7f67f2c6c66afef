/*
 * Controller for the template sidecar. Each createSidecar call builds a BacktestingToolSidecar for
 * the stored template, wired back to the owning tile through a new SidecarCallbacks.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.backtesting.data.BacktestingToolTemplate;
import feature.pb.ui.sidecar.BacktestingToolSidecar;

import java.awt.Window;

import javax.swing.JFrame;

import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.WindowSidecarController;

class TemplateSidecar extends WindowSidecarController {
    private final BacktestingToolTemplate template;
    final PortfolioBuilderTile owner;

    TemplateSidecar(PortfolioBuilderTile owner, BacktestingToolTemplate template) {
        this.owner = owner;
        this.template = template;
    }

    @Override
    public SidecarWindow createSidecar(Window mainWindow) {
        // The main window must be a JFrame, or the cast throws ClassCastException.
        return new BacktestingToolSidecar((JFrame)mainWindow, new SidecarCallbacks(this), template);
    }
}
