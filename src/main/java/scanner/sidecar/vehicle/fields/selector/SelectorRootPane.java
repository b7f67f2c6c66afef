/*
 * Root pane that installs BasicRootPaneUI on every updateUI, whatever look and feel is installed.
 */
package scanner.sidecar.vehicle.fields.selector;

import javax.swing.JRootPane;
import javax.swing.plaf.basic.BasicRootPaneUI;

class SelectorRootPane extends JRootPane {
    final ThemedWindow owner;

    SelectorRootPane(ThemedWindow owner) {
        this.owner = owner;
    }

    @Override
    public void updateUI() {
        setUI(BasicRootPaneUI.createUI(this));
    }
}
