/*
 * Reports the range of visible rows of a JTable to its VisibilityTrackingTableModel. The hierarchy
 * listener, and the scroll listener once an enclosing JScrollPane is found, call refreshStatus,
 * which reads the component's TrackingStatus. REALTIME recomputes the rows on the calling thread;
 * CURRENT schedules a task with delay 100, and any other status one with delay 1000. Each delayed
 * task comes in an on and an off variant. The listeners read and write this class's
 * package-private fields directly.
 */
package jtable.active;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.HierarchyListener;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableModel;

import jutils.thread.DelayedTask;

import obtator.trader.common.DerivativeManagerHolder;

public class TableVisibilityTracker implements DerivativeManagerHolder {

	public static final String STOP_EDITING_PROPERTY = "STOP_EDITING_ON_SCROLLING";

	/**
	 * Null when the constructor's checks fail; refreshStatus then does nothing and no listener is
	 * installed.
	 */
	private final TrackedComponent component;
	
	JScrollPane scrollPane;
	
	ChangeListener scrollChangeListener;
	
	private HierarchyListener hierarchyListener;
	
	/**
	 * When false, refreshTableVisibility reports -1 as both first and last row.
	 */
	boolean rootPaneAttached;

	private final DelayedTask slowOffTask;
	
	private final DelayedTask slowOnTask;
	
	private final DelayedTask fastOffTask;

	private DelayedTask fastOnTask;
	
	/**
	 * Returns table instance.
	 *
	 * @return  JTable instance
	 */
	JTable getTable() {
		return (JTable) component;
	}
	
	
	/**
	 * Constructor
	 * @param trackedComponent tracked table; tracking is installed only for a JTable
	 *        whose model is a VisibilityTrackingTableModel with tracking enabled
	 */
	public TableVisibilityTracker(TrackedComponent trackedComponent) {

		// The tasks are built before the checks, so destroy can cancel them whatever the outcome.
		slowOffTask = DelayedTask.create(1000,new SlowOffTask(this));
		slowOnTask = DelayedTask.create(1000,new SlowOnTask(this));
		fastOffTask = DelayedTask.create(100,new FastOffTask(this));
		fastOnTask = DelayedTask.create(100,new FastOnTask(this));

		
		final boolean creationSuccessful = 
				(trackedComponent instanceof JTable) &&
				((JTable) trackedComponent).getModel() instanceof VisibilityTrackingTableModel &&
				((VisibilityTrackingTableModel)((JTable) trackedComponent).getModel()).getTrackingMode() != IVisibilityTrackingTableModel.VisibilityTrackingMode.DISABLED;
				
		if (creationSuccessful) {
			this.component = trackedComponent;
			install();
		}
		else {
			this.component = null;

		}
	}
	
	private void install() {
		scrollChangeListener = new ScrollEditingListener(this);
		
		// Seeds the flag so that the hierarchy listener refreshes only when attachment changes.
		rootPaneAttached = null != SwingUtilities.getAncestorOfClass(JRootPane.class, getTable());		
		hierarchyListener = new RootPaneHierarchyListener(this);

		// The scroll listener is not attached here; RootPaneHierarchyListener hooks it onto an
		// enclosing JScrollPane when a hierarchy event arrives.
		getTable().addHierarchyListener(hierarchyListener);
	}
	
	@Override
	public void destroy() {
		slowOffTask.destroy();
		slowOnTask.destroy();
		fastOffTask.destroy();
		fastOnTask.destroy();

		if (scrollPane != null) {
			scrollPane.getVerticalScrollBar().getModel().removeChangeListener(scrollChangeListener);
			scrollPane = null;
		}
		if (hierarchyListener != null && component != null) {
			((JComponent) component).removeHierarchyListener(hierarchyListener);
		}
	}
	
	void refreshVisibility(boolean visible) {
		refreshTableVisibility(visible, component);
	}

	/**
	 * The component is a parameter so a composite tracker can pass each child's table, while
	 * rootPaneAttached still comes from this tracker.
	 */
	void refreshTableVisibility(boolean visible, TrackedComponent cmp) {
		JTable table = (JTable) cmp;
		TableModel tmodel = table.getModel();
		if (tmodel instanceof VisibilityTrackingTableModel && 
				((VisibilityTrackingTableModel)tmodel).getTrackingMode() != IVisibilityTrackingTableModel.VisibilityTrackingMode.DISABLED) {
			VisibilityTrackingTableModel vttModel = (VisibilityTrackingTableModel)tmodel;
			Rectangle visibleRect = cmp.getVisibleRect();
			// When the table is the viewport's view, the view rectangle is already in table
			// coordinates.
			if (table.getParent() instanceof JViewport) {
				visibleRect = ((JViewport) table.getParent()).getViewRect();
			}
			else {
				// Otherwise the table's bounds are clipped by an ancestor viewport's view
				// rectangle and converted from the parent's coordinates into the table's.
				JViewport viewport = (JViewport) SwingUtilities.getAncestorOfClass(JViewport.class,table);
				if (viewport != null) {
					Rectangle vr = viewport.getViewRect();
					Rectangle intersect = new Rectangle();
					Rectangle2D.intersect(table.getBounds(),vr,intersect);
					visibleRect = SwingUtilities.convertRectangle(table.getParent(),intersect,table);
				}
			}
			
			int firstRow = rootPaneAttached ? table.rowAtPoint(visibleRect.getLocation()) : -1;
			int bottomOffset = 5; // this is just to make things clear we want to substract some pixels 
			// Probing 5 pixels above the bottom edge skips a row that is barely shown: with y 0
			// and height 200, the probe is at y 195.
			int lastRow = rootPaneAttached ? table.rowAtPoint(new Point(visibleRect.x, visibleRect.y + visibleRect.height - bottomOffset)) : -1;
			
			// If the bottom probe misses every row because the table is shorter than the view, the
			// range ends at the last row: three 16-pixel rows in a 200-pixel view give first 0,
			// probe -1, last 2.
			if (firstRow >= 0 && lastRow == -1 && rootPaneAttached) {
				lastRow = tmodel.getRowCount() - 1;
			}
			vttModel.updateVisibleRows(table, firstRow, lastRow, visible );
		}
	}
	
	public void refreshStatus(boolean visible) {
		if (component != null) {
			applyStatus(visible, component.getTrackingStatus());
		}
	}
	
	void applyStatus(boolean visible, TrackingStatus trackingStatus) {
		if (visible) {
			if(trackingStatus == TrackingStatus.REALTIME) {
				refreshVisibility(visible);
				return;
			}
			if (trackingStatus == TrackingStatus.CURRENT) {
				switchTask(fastOnTask);
				return;
			}
			switchTask(slowOnTask);
			return;
		}
		if(trackingStatus == TrackingStatus.REALTIME) {
			refreshVisibility(visible);
			return;
		}
		if (trackingStatus == TrackingStatus.CURRENT) {
			switchTask(fastOffTask);
			return;
		}
		
		switchTask(slowOffTask);
	}

	/**
	 * Cancels all other tasks and starts the given one.
	 *
	 * @param next task to start
	 */
	private void switchTask(DelayedTask next) {
		// Tasks are compared by identity; the one passed in is not cancelled before being
		// scheduled.
		if (fastOnTask != next) {
			fastOnTask.cancel();
		}
		if (slowOnTask != next) {
			slowOnTask.cancel();
		}
		if (fastOffTask != next) {
			fastOffTask.cancel();
		}
		if (slowOffTask != next) {
			slowOffTask.cancel();
		}
		next.schedule();
	}
}
