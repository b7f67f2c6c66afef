/*
 * A horizontal toolbar strip for an option trader page. It holds the page's contract selector,
 * wrapped and decorated by ContractDecorator, on the tab pane's panel background. Font changes go
 * straight to that selector, which must also be a Component for the cast in the constructor.
 */
package trader.option.gui;

import feature.font.FontAdapter;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import veldaren.contract.ContractDecorator;
import veldaren.plaf.FontAware;
import veldaren.plaf.TabPaneUi;

class ToolbarPanel extends JPanel implements FontAware {

    final OptionTraderPage owner; 
        
    public ToolbarPanel(OptionTraderPage page) {
        owner = page;
        
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setBackground(TabPaneUi.getPanelBackground());
        add(ContractDecorator.wrap((Component)OptionTraderPage.selectorOf(page)));
        ContractDecorator.decorate(this);
    }

    @Override
    public void applyFont(FontAdapter font) {
        OptionTraderPage.selectorOf(owner).applyFont(font);
    }
}
