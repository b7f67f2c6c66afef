package trader.qx;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.io.File;
import java.util.Collections;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import jclient.CustomTable;
import jclient.PageModel;

import jcolumn.Column;

import jtable.active.TableScrollTracker;
import jtable.active.TrackedComponent;
import jtable.active.TrackingStatus;
import jtable.basic.CustomTableHeader;
import jtable.basic.RollCapable;
import jtable.export.ExportTarget;
import jtable.export.ExportWaiter;

import trader.common.tag.TimeTagLabels;

/**
 * The table of a quote matrix: its model's rows in the columns of the page's layout, under the
 * quote matrix header. It stops editing when the focus leaves it, and reports its visible rows
 * while it is shown.
 */
public class QuoteMatrixTable extends CustomTable implements TrackedComponent {

	private final TableEventListener focusWatcher = new TableEventListener(this);
	private TableScrollTracker scrollTracker;

	public QuoteMatrixTable(final MatrixTableModel model) {
		super(model);
		setSurrendersFocusOnKeystroke(true);
		layoutChanged();
		setAutoCreateColumnsFromModel(false);
	}

	/** The page model that the table belongs to. */
	@Override
	public QuoteMatrixPageModel page() {
		return (QuoteMatrixPageModel) super.page();
	}

	@Override
	protected CustomTableHeader createTableHeader() {
		final CustomTableHeader header = super.createTableHeader();
		header.setUI(new QuoteMatrixTableHeaderUI());
		return header;
	}

	/** The header of a column offers the sort menu for that column and the export of the rows. */
	@Override
	public JPopupMenu createHeaderMenu(final Column column) {
		final SortMenu sort = new SortMenu();
		sort.updateForColumn(this, column);
		final JPopupMenu menu = new JPopupMenu();
		menu.add(sort);
		final JMenuItem export = new JMenuItem(TimeTagLabels.EXPORT.getText());
		export.addActionListener(e -> exportRows());
		menu.add(export);
		return menu;
	}

	/** Writes the rows to a file that the user chooses, once their market data is loaded. */
	private void exportRows() {
		final JFileChooser chooser = new JFileChooser();
		chooser.setSelectedFile(new File(page().getQuotePage().getTabTitle() + ".csv"));
		if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			new ExportWaiter(this, Collections.<PageModel, RollCapable>singletonMap(page(), this))
					.start(new ExportTarget(chooser.getSelectedFile()));
		}
	}

	/** Tells the owner when the table gains the focus. */
	void setOwner(final QuoteMatrixOwner owner) {
		addFocusListener(new TableFocusAdapter(this, owner));
	}

	/** The tracker that reports the visible rows of the table. */
	protected TableScrollTracker createTableScrollTracker(final QuoteMatrixTable mainTable) {
		return new TableScrollTracker((TrackedComponent) mainTable);
	}

	@Override
	public TrackingStatus getTrackingStatus() {
		return TrackingStatus.CURRENT;
	}

	@Override
	public void addNotify() {
		super.addNotify();
		if (scrollTracker == null) {
			scrollTracker = createTableScrollTracker(this);
		}
		scrollTracker.refreshStatus(true);
		Toolkit.getDefaultToolkit().addAWTEventListener(focusWatcher, AWTEvent.FOCUS_EVENT_MASK);
	}

	@Override
	public void removeNotify() {
		Toolkit.getDefaultToolkit().removeAWTEventListener(focusWatcher);
		if (scrollTracker != null) {
			scrollTracker.refreshStatus(false);
		}
		super.removeNotify();
	}

	/** Ends the edit, keeping the value when it can be taken and dropping it otherwise. */
	public void stopCellEditing() {
		if (isEditing() && !getCellEditor().stopCellEditing()) {
			getCellEditor().cancelCellEditing();
		}
	}

	public void stopEditing() {
		stopCellEditing();
	}

	/**
	 * Ends the edit when the focus went to a component other than the table and its editor; while
	 * the focus moves, no component has it and the edit goes on.
	 */
	public void stopEditorIfNeeded() {
		final Component focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		final Component editor = getEditorComponent();
		if (isEditing() && focused != null && focused != this
				&& (editor == null || focused != editor && !SwingUtilities.isDescendingFrom(focused, editor))) {
			stopCellEditing();
		}
	}

	/** True while a popup menu is open. */
	public boolean isPopupOpen() {
		return MenuSelectionManager.defaultManager().getSelectedPath().length > 0;
	}

	/** A focus change anywhere: the focus moving to a component outside the table ends the edit. */
	static void handleFocusEvent(final QuoteMatrixTable table, final FocusEvent event) {
		final Component target = event.getComponent();
		if (event.getID() == FocusEvent.FOCUS_GAINED && target != null && target != table
				&& !SwingUtilities.isDescendingFrom(target, table)) {
			table.stopEditorIfNeeded();
		}
	}
}
