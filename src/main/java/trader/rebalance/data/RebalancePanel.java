package trader.rebalance.data;

import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The settings page of the rebalance window: whether it shows its menu bar and its buttons. A
 * change goes to the configuration at once, and the window follows it.
 */
public class RebalancePanel extends JPanel {
    private static final long serialVersionUID = 1L;

    public RebalancePanel(final RebalanceConfig config) {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        final JCheckBox menuBar = new JCheckBox("Show menu bar", config.isMenuBarVisible());
        menuBar.addActionListener(e -> {
            config.setMenuBarVisible(menuBar.isSelected());
            config.getConfigContext().fire();
        });
        final JCheckBox buttons = new JCheckBox("Show buttons", config.getPanelConfig().isButtonPanelVisible());
        buttons.addActionListener(e -> {
            config.setButtonPanelVisible(buttons.isSelected());
            config.getConfigContext().fire();
        });
        JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
        row.add(menuBar);
        row.add(buttons);
        add(row);
    }
}
