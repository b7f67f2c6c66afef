package feature.selector;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * The links of the feature selector to the status panel and to the orders of the activity
 * monitor.
 */
class FeatureOwner extends JPanel {
    private static final ActionTag ORDERS = new ActionTag("ORDERS");
    private static final long serialVersionUID = 1L;

    FeatureOwner() {
        super(new FlowLayout(FlowLayout.LEFT));
        JLabel status = new JLabel(TimeTagLabels.STATUS.getText());
        status.addMouseListener(new FeatureClickListener(this));
        add(status);
        JLabel orders = new JLabel(ORDERS.getText());
        orders.addMouseListener(new OrdersClickListener(this));
        add(orders);
    }
}
