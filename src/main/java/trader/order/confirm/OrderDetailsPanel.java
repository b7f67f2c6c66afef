package trader.order.confirm;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.Quote;

import trader.common.tag.ActionTag;

/**
 * Lists the orders of a confirmation, one row each.
 */
public class OrderDetailsPanel extends JPanel {
	public OrderDetailsPanel() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	/** A row that shows the order under the label; a bold row stands out. */
	static Component createRow(OrderDetailsPanel panel, Quote order, ActionTag label, boolean bold) {
		JPanel row = new JPanel(new BorderLayout(6, 0));
		JLabel title = new JLabel(label.getText());
		if (bold) {
			title.setFont(title.getFont().deriveFont(java.awt.Font.BOLD));
		}
		row.add(title, BorderLayout.WEST);
		row.add(new JLabel(String.valueOf(order)), BorderLayout.CENTER);
		return row;
	}
}
