package trader.qx;

/**
 * Tells the owner of a table that the table has gained the focus.
 */
class FocusGainedTask implements Runnable {

	final TableFocusAdapter adapter;

	FocusGainedTask(final TableFocusAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.owner.tableFocused(adapter.table);
	}
}
