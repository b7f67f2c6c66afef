package trader.qx;

/**
 * Keeps the columns of a quote matrix filled: it hands out the builder of their handlers and
 * redraws the matrix when a column's rows change.
 */
class ColumnDataManager {

	private final ColumnHandlerFactory builder;
	private final Runnable refreshTask;

	ColumnDataManager(final ColumnHandlerFactory builder, final Runnable refreshTask) {
		this.builder = builder;
		this.refreshTask = refreshTask;
	}

	static ColumnHandlerFactory handlerFor(final ColumnDataManager manager) {
		return manager.builder;
	}

	static void refresh(final ColumnDataManager manager) {
		manager.refreshTask.run();
	}
}
