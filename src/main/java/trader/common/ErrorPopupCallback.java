package trader.common;

/**
 * Runs when the route popup closes: the dialog subscribes again for the items it shows.
 */
class ErrorPopupCallback implements Runnable {
	final ErrorPopupTask task;

	ErrorPopupCallback(ErrorPopupTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.owner.refresh();
	}
}
