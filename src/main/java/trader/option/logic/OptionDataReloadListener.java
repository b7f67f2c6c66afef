package trader.option.logic;

import jutils.ErrorLog;

import trader.option.data.OptionDataListener;

class OptionDataReloadListener implements OptionDataListener {
	final OptionPositionFilter owner;

	OptionDataReloadListener(OptionPositionFilter owner) {
		this.owner = owner;
	}

	@Override
	public void onDataChanged(final int property) {
		// Every change, whatever its property, schedules a reload task through ErrorLog.dispatch.
		ErrorLog.dispatch(new OptionDataReloadTask(this));
	}

	/**
	 * Tells the views of the owner filter that the positions it lets through may have changed.
	 */
	static class OptionDataReloadTask implements Runnable {
		final OptionDataReloadListener listener;

		OptionDataReloadTask(OptionDataReloadListener listener) {
			this.listener = listener;
		}

		@Override
		public void run() {
			this.listener.owner.fireFilterChanged();
		}
	}
}
