package trader.common;

/**
 * The scheduled placing of the popup toolbar, run by its scheduler.
 */
class ScheduleTask implements Runnable {
	final ToolbarPopupBorder owner;

	ScheduleTask(ToolbarPopupBorder owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.scheduleUpdate();
	}
}
