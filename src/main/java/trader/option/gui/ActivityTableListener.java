package trader.option.gui;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Grows the activity section when rows are added to the activity table.
 */
class ActivityTableListener implements TableModelListener {
	final OptionTraderPage page;

	ActivityTableListener(OptionTraderPage page) {
		this.page = page;
	}

	@Override
	public void tableChanged(TableModelEvent e) {
		if (e.getType() == TableModelEvent.INSERT) {
			page.refreshActivitySize();
		}
	}
}
