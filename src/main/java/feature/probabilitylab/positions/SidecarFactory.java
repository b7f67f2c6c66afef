/*
 * Opener passed to TabSidecarController that remembers an anchor and a positions view and, when
 * asked for a window, builds a PositionsSidecar for them, casting the owner to MultiTabFrame.
 */
package feature.probabilitylab.positions;

import java.awt.Window;

import javax.swing.JComponent;

import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.TabSidecarController;

import trader.tab.MultiTabFrame;

final class SidecarFactory extends TabSidecarController {
    final PositionsView view;
    final JComponent anchor;

    SidecarFactory(JComponent anchor, PositionsView view) {
        super();
        this.anchor = anchor;
        this.view = view;
    }

    @Override
    public SidecarWindow createSidecar(Window owner) {
        return new PositionsSidecar((MultiTabFrame) owner, anchor, view);
    }
}
