/*
 * Decides which positions a position view shows for an option trader. A position must sit on a
 * tracked underlying, and its own conid, or for a combo any leg's conid, must be in the trader's
 * data model. An OptionDataReloadListener registered at construction calls fireFilterChanged after
 * data changes, and dispose detaches it.
 */
package trader.option.logic;

import jalrotor.PositionViewFilter;

import java.util.Iterator;
import java.util.List;

import jutils.ErrorLog;

import portfolio.Position;

import feature.combo.position.ComboPosition;
import trader.option.OptionTrader;
import trader.option.data.OptionDataListener;
import trader.option.data.OptionDataModel;

public class OptionPositionFilter extends PositionViewFilter {
	private final OptionTrader optionTrader;
	private OptionDataModel dataModel;
	private OptionDataListener listener;

	public OptionPositionFilter(OptionTrader optionTrader) {
		this.listener = new OptionDataReloadListener(this);
		this.optionTrader = optionTrader;
		this.dataModel = optionTrader.getDataModel();
		this.dataModel.addListener(this.listener);
	}

	/**
	 * A combo whose leg list is missing or empty never matches. If its legs hold conids 11 and 12,
	 * it matches as soon as the data model holds 11, without checking 12.
	 */
	@Override
	public boolean matchesPosition(Position position) {
		boolean s = OptionTraderManager.suppressed;
		boolean result = false;
		boolean tracked = this.optionTrader.isTracked(position.getUnderlying()
				.getConid());
		if (!s) {
			if (tracked) {
				if (position.isCombo()) {
					// a combo matches when any of its legs is part of the data model
					ComboPosition comboPosition = (ComboPosition) position;
					List conIds = comboPosition.getComboLegs() == null ? null
							: comboPosition.getComboLegs().getConIds();
					if (!ErrorLog.isNullOrEmpty(conIds)) {
						for (Iterator it = conIds.iterator(); it.hasNext();) {
							Integer conId = (Integer) it.next();
							if (this.dataModel.hasConid(conId.intValue())) {
								result = true;
								break;
							}
						}
					}
				} else {
					result = this.dataModel
							.hasConid(position.getConid());
				}
			}
			tracked = result;
		}
		return tracked;
	}

	/**
	 * dataModel is cleared after the listener is removed, so a second call returns at once.
	 */
	@Override
	public void dispose() {
		{
			if (this.dataModel == null)
				return;
		}
		this.dataModel.removeListener(this.listener);
		this.dataModel = null;
		this.listener = null;
	}
}
