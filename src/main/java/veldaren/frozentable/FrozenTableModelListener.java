package veldaren.frozentable;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Lays a frozen table panel out again when the rows or columns of its frozen table change.
 */
class FrozenTableModelListener implements TableModelListener {
	final FrozenTablePanel panel;

	FrozenTableModelListener(FrozenTablePanel panel) {
		this.panel = panel;
	}

	@Override
	public void tableChanged(TableModelEvent e) {
		FrozenTablePanel.updateScrollBarPolicy(panel);
		panel.revalidate();
		panel.repaint();
	}
}
