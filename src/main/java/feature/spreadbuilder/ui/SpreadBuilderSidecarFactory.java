/*
 * A sidecar controller that makes a tab spread builder sidecar for the given window, sharing the
 * one builder state passed at construction with every sidecar it makes.
 */
package feature.spreadbuilder.ui;

import feature.spreadbuilder.SpreadBuilderState;

import java.awt.Window;

import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.TabSidecarController;

import trader.tab.MultiTabFrame;

final class SpreadBuilderSidecarFactory
        extends TabSidecarController {

    final SpreadBuilderState builder;

    SpreadBuilderSidecarFactory(SpreadBuilderState strategyState) {
        this.builder = strategyState;
    }

    @Override
    public SidecarWindow createSidecar(Window w) {
        // The window must be a MultiTabFrame; any other window fails the cast with a
        // ClassCastException.
        return new TabSpreadBuilderSidecar((MultiTabFrame) w, builder);
    }
}
