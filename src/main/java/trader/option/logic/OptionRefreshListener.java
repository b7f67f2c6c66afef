/*
 * Dispatches the owning order filter's shared refresh task when the data model reports property 0,
 * and ignores every other property.
 */
package trader.option.logic;

import jutils.ErrorLog;

import trader.option.data.OptionDataListener;

class OptionRefreshListener implements OptionDataListener {
	final OptionOrderFilter owner;

	OptionRefreshListener(OptionOrderFilter owner) {
		this.owner = owner;
	}

	@Override
	public void onDataChanged(int property) {
		if (property == 0) {
			ErrorLog.dispatch(OptionOrderFilter.getRefreshTask(this.owner));
		}
	}
}
