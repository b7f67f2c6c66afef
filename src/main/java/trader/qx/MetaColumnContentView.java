package trader.qx;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A live view of the column contents of a quote matrix: loading, clearing or refreshing it tells
 * the parts that show the columns.
 */
public class MetaColumnContentView {

	private final ArMetaColumnContent columns;
	private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

	MetaColumnContentView(final ArMetaColumnContent columns) {
		this.columns = columns;
	}

	/** Runs the listener whenever the columns change. */
	public void addChangeListener(final Runnable listener) {
		listeners.add(listener);
	}

	/** Takes the columns of the content in place of the ones shown. */
	public void load(final QuoteMatrixContent content) {
		columns.clear();
		columns.addAll(content.getColumns());
		refresh();
	}

	public void clear() {
		columns.clear();
		refresh();
	}

	/** Tells the listeners to show the columns again. */
	public void refresh() {
		for (final Runnable listener : listeners) {
			listener.run();
		}
	}
}
