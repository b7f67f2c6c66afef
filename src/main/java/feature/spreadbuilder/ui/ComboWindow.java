package feature.spreadbuilder.ui;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import jclient.MarketDataContract;

import trader.tab.TabContent;

/**
 * Shows the combo that the Spread Builder has just made. One window serves a view; it is reset
 * before it is shown again.
 */
class ComboWindow extends JDialog {
    private static final long serialVersionUID = 1L;

    private final SpreadBuilderView view;
    private final TabContent tab;
    private final JLabel label = new JLabel();

    /**
     * @param tab the tab that was active when the combo was made
     * @param onClose runs when the window closes, or null
     */
    ComboWindow(SpreadBuilderView view, TabContent tab, final Runnable onClose) {
        super(view.getTabFrame(), SpreadBuilderWindow.TITLE);
        this.view = view;
        this.tab = tab;
        label.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        getContentPane().add(label, BorderLayout.CENTER);
        if (onClose != null) {
            addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    onClose.run();
                }
            });
        }
    }

    /** Shows the builder's current combo, next to the tab that was active. */
    void reset() {
        MarketDataContract combo = view.getState().getModel().getContract();
        label.setText(MarketDataContract.isEmpty(combo) ? "" : String.valueOf(combo));
        pack();
        Window owner = tab instanceof java.awt.Component ? SwingUtilities.getWindowAncestor((java.awt.Component) tab) : getOwner();
        setLocationRelativeTo(owner);
    }
}
