package trader.qx;

import java.awt.BorderLayout;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jtable.active.TableScrollTracker;
import jtable.active.TrackedComponent;
import jtable.active.TrackingStatus;

/**
 * The view of a quote matrix page: its table in a scroll pane. One scroll tracker reports the
 * visible rows of the view's tables.
 */
public class QuoteMatrixView extends JPanel implements TrackedComponent {

	final QuoteMatrixTable tab;
	private final ViewScrollTracker scrollTracker = new ViewScrollTracker(this);

	public QuoteMatrixView(final MatrixTableModel model, final QuoteMatrixOwner owner) {
		super(new BorderLayout());
		tab = new TrackedTable(this, model);
		tab.setOwner(owner);
		model.setComponent(tab);
		add(new JScrollPane(tab), BorderLayout.CENTER);
	}

	public QuoteMatrixTable getTable() {
		return tab;
	}

	@Override
	public TrackingStatus getTrackingStatus() {
		return TrackingStatus.CURRENT;
	}

	static ViewScrollTracker scrollTrackerOf(final QuoteMatrixView view) {
		return view.scrollTracker;
	}

	/** Stops the trackers of the view's tables. */
	public void destroy() {
		scrollTracker.destroy();
	}

	/** Reports the visible rows of each table that is attached to it. */
	static final class ViewScrollTracker extends TableScrollTracker {

		private final List<TableScrollTracker> trackers = new CopyOnWriteArrayList<>();

		ViewScrollTracker(final TrackedComponent view) {
			super(view);
		}

		/** Takes over the tracker of the table. */
		void attach(final QuoteMatrixTable table, final TableScrollTracker tracker) {
			trackers.add(tracker);
		}

		@Override
		public void refreshStatus(final boolean visible) {
			for (final TableScrollTracker tracker : trackers) {
				tracker.refreshStatus(visible);
			}
		}

		@Override
		public void destroy() {
			for (final TableScrollTracker tracker : trackers) {
				tracker.destroy();
			}
			trackers.clear();
			super.destroy();
		}
	}

	/** The table of the view, whose scroll tracker is the view's. */
	static final class TrackedTable extends QuoteMatrixTable {
		TrackedTable(final QuoteMatrixView outer, final MatrixTableModel model) {
			super(model);
			this.panel = outer;
		}

		/**
		 * Creates the table scroll tracker.
		 */
		@Override
		protected TableScrollTracker createTableScrollTracker(final QuoteMatrixTable mainTable) {
			// The tracker built by the superclass is attached to the view's own scroll tracker, which is
			// returned in its place.
			final TableScrollTracker tableScrollTracker = super.createTableScrollTracker(mainTable);
			scrollTrackerOf(panel).attach(mainTable, tableScrollTracker);
			return scrollTrackerOf(panel);
		}

		final QuoteMatrixView panel;
	}
}
