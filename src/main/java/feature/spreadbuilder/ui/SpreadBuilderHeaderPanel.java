/*
 * A toolbar row for a spread builder view. It lays its children left to right, takes the tab
 * header background and shows the host's header component. It also accepts contract drops and
 * carries the no-resize client property the view supplies.
 */
package feature.spreadbuilder.ui;

import javax.swing.BoxLayout;

import veldaren.contract.ContractDropSupport;
import veldaren.plaf.TabPaneUi;
import veldaren.plaf.ToolbarPanel;

import trader.tab.MultiTabFrame;

class SpreadBuilderHeaderPanel extends ToolbarPanel {

    public SpreadBuilderHeaderPanel(SpreadBuilderView spreadBuilderView,
            MultiTabFrame tabContainer) {
        owner = spreadBuilderView;
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setBackground(TabPaneUi.getHeaderBackground());
        add(owner.getHost().getHeader().getComponent());

        ContractDropSupport.install(this);

        putClientProperty("__NO_RESIZE__", SpreadBuilderView.noResizeValue());
    }

    final SpreadBuilderView owner;
}
