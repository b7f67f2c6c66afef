/*
 * Sidecar controller that creates a BacktestingSidecar from a fixed component, title, portfolio
 * model and sidecar type. It adds the tile's sidecar context at the moment the sidecar is created.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.backtesting.data.PortfolioModel;
import feature.pb.ui.sidecar.BacktestingSidecar;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JFrame;

import veldaren.sidecar.SidecarType;
import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.WindowSidecarController;

class OrderSidecarController extends WindowSidecarController {
    private final String title;
    private final Component component;
    private final PortfolioModel content;
    private final SidecarType sidecarType;
    private final PortfolioBuilderTile tile;
    private final PortfolioBuilderView outer;

    OrderSidecarController(PortfolioBuilderView outer, Component component, String title, PortfolioModel content, SidecarType sidecarType, PortfolioBuilderTile tile) {
        this.outer = outer;
        this.component = component;
        this.title = title;
        this.content = content;
        this.sidecarType = sidecarType;
        this.tile = tile;
    }

    @Override
    public SidecarWindow createSidecar(Window anchor) {
        // The anchor window must be a JFrame, or the cast throws ClassCastException. The context
        // is read from the tile on each call rather than stored at construction.
        return new BacktestingSidecar((JFrame)anchor, component, title, content, sidecarType, tile.getSidecarContext());
    }

    @Override
    public void applyOwnerListeners(boolean hide) {
        // The hide flag is ignored, and every call just refreshes the sidecar's layout.
        getSidecar().refreshLayout();
    }
}
