package trader.order.condition;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Lays the condition panel out again when its conditions change.
 */
class ConditionModelListener implements TableModelListener {
	final ConditionPanel panel;

	ConditionModelListener(ConditionPanel panel) {
		this.panel = panel;
	}

	@Override
	public void tableChanged(TableModelEvent e) {
		panel.revalidate();
		panel.repaint();
	}
}
