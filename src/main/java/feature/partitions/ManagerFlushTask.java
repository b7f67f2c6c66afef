package feature.partitions;

/**
 * Wraps the flush of one ColumnSpecBuilder as a Runnable so it can be scheduled.
 */
class ManagerFlushTask implements Runnable {
	final ColumnSpecBuilder manager;

	ManagerFlushTask(ColumnSpecBuilder manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		ColumnSpecBuilder.flush(manager);
	}

}
