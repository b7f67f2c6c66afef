package trader.option.logic;

import jutils.ErrorLog;

import trader.option.data.OptionDataListener;

class OptionDataReloadListener implements OptionDataListener {
	final ActionException owner;

	OptionDataReloadListener(ActionException owner) {
		this.owner = owner;
	}

	@Override
	public void onDataChanged(final int property) {
		// Every change, whatever its property, schedules a reload task through ErrorLog.dispatch.
		ErrorLog.dispatch(new OptionDataReloadTask(this));
	}
}
