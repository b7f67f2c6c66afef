package scanner.sidecar.vehicle;

import feature.common.db.AbstractTemplate;
import feature.font.FontSource;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import jclient.AppContext;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.DummyColumn;
import jcolumn.Layout;

import veldaren.layout.TableConstraints;
import veldaren.layout.TableLayout;
import veldaren.sidecar.SidecarFonts;

import jutils.IconKind;

import scanner.sidecar.ScannerConfigStore;
import scanner.sidecar.vehicle.fields.selector.ColumnTreeUtils;
import scanner.sidecar.vehicle.fields.selector.SelectorTreeModel;

import trader.common.tag.TimeTagLabels;

import obtator.jutils.thread.Scheduler;
import obtator.trader.common.DerivativeManagerHolder;

/**
 * Pairs a filter table with a header and a count label. Subclasses must call initialize() before
 * layoutComponents(), because the layout adds filterPanel, which initialize() creates.
 */
public abstract class ColumnFilterPanel extends AbstractTemplatePanel implements DerivativeManagerHolder {
	private static final Border emptyBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
	
	private final BaseColumnSpec header;
	private final MouseAdapter headerMouseListener = new HeaderReleaseListener(this);
	
	public BaseColumnSpec getHeader() {
		return header;
	}
	/**
	 * Label showing a count next to the header.
	 */
	private final JLabel countLabel;
	
	public JLabel getCountLabel() {
		return countLabel;
	}
	
	private Layout layout;
	private Columns columns;
	private FilterGrid filterPanel;
	private SelectorPopup dialog;
	
	public FilterGrid getFilterPanel() {
		return filterPanel;
	}
	
	protected Columns getColumns() {
		return columns;
	}
	
	public ColumnFilterPanel(FontSource font, AbstractTemplate template) {
		super(font, template);
		this.header = new BaseColumnSpec(TimeTagLabels.COLUMNS_HEADER.text());
		this.header.addMouseListener(headerMouseListener);
		this.header.setFocusable(false);
		this.countLabel = new JLabel(TimeTagLabels.COLUMNS_COUNT.wrap(" (", ")"));
	}

	@Override
	public abstract void refresh();

	public boolean isReady() {
		return isAvailable();
	}

	/** Whether the panel has what it needs to show its columns, as {@link #isReady}. */
	public abstract boolean isAvailable();
	
	/**
	 * Creates the column configuration for the view that contains the filter.
	 * 
	 * @return the Layout containing the fields to be filtered
	 */
	protected abstract Layout createLayout();

	/**
	 * Initializes the model, creating the column layout and setting up the filter window.
	 * 
	 */
	protected void initialize() {
		// The order matters: the visible columns, the binding and the filter table are all derived
		// from this layout.
		this.layout = createLayout();
		this.columns = visibleColumns(layout);
		bindColumns(layout, columns);
		
		this.filterPanel = createFilterPanel(layout);
		
		setOpaque(false);
		
		SidecarFonts.apply(getFontType(), header);
		
		SidecarFonts.apply(getFontType(), countLabel);
		countLabel.setForeground(IconKind.SECONDARY_TEXT);
	}
	
	/** Creates the panel's parts, as {@link #initialize}. */
	protected void initComponents() {
		initialize();
	}

	/** Lays out the panel's parts, as {@link #layoutComponents}. */
	protected void buildLayout() {
		layoutComponents();
	}

	/**
	 * Lays out the filter panel.
	 * 
	 */
	protected void layoutComponents() {
		TableLayout layout = new TableLayout(0, 0, 2, 1);
		
		setLayout(layout);
		
		layout.getGrid().setRow(0, 8, 100, 1);
		layout.getGrid().setColumn(0, 8, 100, 1);
		layout.getGrid().setColumn(1, 3, 0, 0);
		
		// Contains the header and count label
		JPanel info = new JPanel(new BorderLayout(5, 5));
		info.setOpaque(false);
		info.setBorder(emptyBorder);
		info.add(header, BorderLayout.WEST);
		info.add(countLabel, BorderLayout.CENTER);
		
		add(filterPanel, new TableConstraints(0, 1, 0, 1));
		add(info, new TableConstraints(1, 1, 0, 1));
	}
	
	@Override
	public void destroy() {
		// Calling destroy twice is harmless, since the first call leaves filterPanel null. After
		// that, getFilterPanel returns null.
		if(filterPanel == null) {
			return;
		}
		
		filterPanel.destroy();
		filterPanel = null;
	}

	protected abstract void bindColumns(Layout layout, Columns overwrittenValues);

	protected Columns visibleColumns(Layout layout) {
		// The columns used to drive making selections
		Columns visible = new Columns();
		visible.addAll(layout.getColumnSource().getAll());

		// Filters out dummy columns
		List<Column> filter = new ArrayList<Column>();
		// Dummy columns are gathered first and removed after the loop, so visible is not changed
		// while the for-each runs over it.
		for(Column c : visible) {
			if(DummyColumn.isDummy(c.getId())) {
				filter.add(c);
			}
		}
		visible.removeAll(filter);
		
		return visible;
	}
	
	protected abstract FilterGrid createFilterPanel(Layout layout);
	
	protected abstract ScannerConfigStore createFilters(Columns columns);
	
	/**
	 * Copies only the ids, in layout order.
	 */
	protected scanner.Columns  toScannerColumns(Layout layout) {
		scanner.Columns columns = new scanner.Columns();
		for(Column column : layout.getColumns()) {
			columns.add(new scanner.Column(column.getId()));
		}
		return columns;
	}
	
	private void showFilterDialog(Component parent) {

		// Columns already in the layout are taken out, so the selector offers only the rest.
		final Columns columns = this.filterPanel.getView().getModel().getColumns();
		columns.removeAll(this.layout.getColumns());

		// Get columns and remove other columns that may be displayed in the
		// target layout.
		if (this.dialog != null) {
			this.dialog.dispose();
			this.dialog = null;
		}
		// The headers read sorts and filters from the store built here for these same columns.
		final VehicleSelectorHeaders headers = new VehicleSelectorHeaders(getTemplate(), columns, createFilters(columns));
		final SelectorTreeModel model = ColumnTreeUtils.buildTree(headers.getColumns());
		this.dialog = new ColumnScrollView(this, parent, headers, model, null, parent);
		// Forward commands from the window to the model.
		dialog.getSelector().addSelectionListener(new SelectorForwarder(this, model));
		this.dialog.setVisible(true);
		
		// Reloads the dialog after a delay unless the setting suppresses it
		if (!AppContext.getInstance().getSettings().getScannerSettings().isReloadSuppressed()) {
			// The reload is scheduled with a delay of 500 and is skipped entirely when the scanner
			// settings suppress reloads.
			Scheduler.schedule(500, new ReloadDialogTask(this)).start();
		}
	}

	/**
	 * These static accessors let helper classes in this package reach private state without
	 * widening its visibility.
	 */
	static BaseColumnSpec headerOf(ColumnFilterPanel panel) {
		return panel.header;
	}

	static void openFilterDialog(ColumnFilterPanel panel, Component parent) {
		panel.showFilterDialog(parent);
	}

	static FilterGrid filterPanelOf(ColumnFilterPanel panel) {
		return panel.filterPanel;
	}

	static SelectorPopup dialogOf(ColumnFilterPanel panel) {
		return panel.dialog;
	}

	/**
	 * Opens the column selector of the panel when its header is released with the left button.
	 */
	static final class HeaderReleaseListener extends MouseAdapter {
		final ColumnFilterPanel panel;

		HeaderReleaseListener(ColumnFilterPanel panel) {
			this.panel = panel;
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			if (SwingUtilities.isLeftMouseButton(e)) {
				openFilterDialog(panel, headerOf(panel));
			}
		}
	}
}
