package feature.probabilitylab;

/**
 * The task of the lab table's refresh timer: once the burst of row changes is over, it lays the
 * table out again if every row has its data.
 */
class TableRefreshTask implements Runnable {
	final ProbabilityLabTable table;

	TableRefreshTask(ProbabilityLabTable table) {
		this.table = table;
	}

	@Override
	public void run() {
		ProbabilityLabTable.triggerRefresh(table);
	}
}
