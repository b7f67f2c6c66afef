package trader.order.condition;

import java.awt.Dimension;

import javax.swing.JScrollPane;

import trader.alert.table.condition.ConditionTable;

/**
 * The scroll pane of the condition table; it is as wide as the panel allows.
 */
class ConditionScrollPane extends JScrollPane {
	final ConditionPanel panel;

	ConditionScrollPane(ConditionPanel panel, ConditionTable table) {
		super(table);
		this.panel = panel;
	}

	@Override
	public Dimension getMaximumSize() {
		return new Dimension(Integer.MAX_VALUE, super.getPreferredSize().height);
	}
}
