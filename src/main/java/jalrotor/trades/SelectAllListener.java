package jalrotor.trades;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectAllListener implements ActionListener {

	final TradeDaysPanel panel;

	/**
	 * This listener responds on change in "ALL" check box
	 * and changes all daily tags to its state.
	 */
	SelectAllListener(TradeDaysPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// While suppressed, the tag item events skip updatePanel for this panel only. The flag is
		// cleared once all tags are set.
		TradeDaysPanel.setSuppressed(panel, true);
		for (TradeDayTag tag : TradeDaysPanel.getDayTags(panel)) {
			tag.setSelected(TradeDaysPanel.getAllCheckBox(panel).isSelected());
		}
		for (Object item : TradeStore.getPanels(TradeStore.getInstance())) {
			// Every panel, this one included, is synced to the ALL box state.
			TradeStore.syncSelection((TradeDaysPanel) item, TradeDaysPanel.getAllCheckBox(panel));
		}
		TradeDaysPanel.setSuppressed(panel, false);
	}
}
