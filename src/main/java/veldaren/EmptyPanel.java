/*
 * Empty JPanel marked as PanelMarker; only this class can construct it.
 */
package veldaren;

import javax.swing.JPanel;

import trader.common.PanelMarker;

final class EmptyPanel extends JPanel implements PanelMarker {
    private EmptyPanel() {
        super();
    }
}
