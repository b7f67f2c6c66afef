package jcolumn;

import javax.swing.JComponent;
import javax.swing.table.TableCellRenderer;

import jclient.AppContext;

import jtable.basic.TextRenderer;

/**
 * A predefined kind of layout: its name, its column ids and row ids, and the hooks with which
 * subclasses add, remove and arrange columns and set up the layout they create.
 */
public abstract class BaseColumnStyle {
	private final String m_name;
	private final int[] m_primaryIds;
	private final int[] m_secondaryIds;
	private final boolean m_wide;

	protected BaseColumnStyle(String name, int[] primaryIds, int[] secondaryIds) {
		this(name, primaryIds, secondaryIds, false);
	}

	protected BaseColumnStyle(String name, int[] primaryIds, int[] secondaryIds, boolean wide) {
		m_name = name;
		m_primaryIds = primaryIds != null ? primaryIds : new int[0];
		m_secondaryIds = secondaryIds != null ? secondaryIds : new int[0];
		m_wide = wide;
	}

	public String getName() {
		return m_name;
	}

	public String getKey() {
		return m_name;
	}

	public AppContext context() {
		return AppContext.getInstance();
	}

	public AppContext getContext() {
		return AppContext.getInstance();
	}

	public AppContext getSession() {
		return AppContext.getInstance();
	}

	/** The ids of the columns. */
	protected int[] columnIds() {
		return m_primaryIds;
	}

	/** The ids of the rows of a two-dimensional layout. */
	protected int[] rowIds() {
		return m_secondaryIds;
	}

	public boolean isWide() {
		return m_wide;
	}

	// ---------------------------------------------------------------- building

	/** A new layout of this kind, named after it. */
	public Layout createLayout() {
		return createLayout(m_name);
	}

	/** Builds a layout: the column and row hooks run in order, then configureLayout. */
	protected Layout createLayout(String name) {
		Layout layout = new Layout(name);
		layout.setType(this);
		Columns columns = new Columns();
		resetColumns(columns);
		fillPrimary(columns);
		configure(columns);
		configureColumns(columns);
		addColumns(columns);
		customizeColumns(columns);
		Columns rows = layout.rows();
		fillSecondary(rows);
		customizeRows(rows);
		layout.setColumns(columns);
		layout.setHeaderVisible(showsHeaders());
		layout.setCompact(isCompactLayout());
		configureLayout(layout);
		layout.setModified(false);
		return layout;
	}

	public Layout buildLayout() {
		return createLayout();
	}

	public Layout createCompactLayout() {
		Layout layout = createLayout();
		layout.setCompact(true);
		return layout;
	}

	public Layout createWrappedLayout() {
		Layout layout = createLayout();
		layout.setWrapRows(true);
		return layout;
	}

	/** Adds the column ids. */
	public void fillPrimary(Columns columns) {
		columns.addAll(columnIds());
	}

	/** Adds the row ids. */
	public void fillSecondary(Columns rows) {
		rows.addAll(rowIds());
	}

	/** Hook: empties or prepares the columns before they are filled. */
	public void resetColumns(Columns columns) {
	}

	/** Hook run after the column ids are added. */
	public void configure(Columns columns) {
	}

	/** Hook run after configure. */
	public void configureColumns(Columns columns) {
	}

	/** Hook that adds extra columns. */
	public void addColumns(Columns columns) {
	}

	/** Hook that removes or rearranges columns last. */
	public void customizeColumns(Columns columns) {
	}

	/** Hook that removes or hides rows. */
	public void customizeRows(Columns rows) {
	}

	/** Hook that sets widths and looks of the created layout. */
	protected void configureLayout(Layout layout) {
	}

	// ---------------------------------------------------------------- texts

	/** The header text of a column in layouts of this kind. */
	public String formatText(JComponent component, Column column) {
		return column.getHeaderText();
	}

	public String formatHeader(JComponent component, Column column) {
		return formatText(component, column);
	}

	/** The key of a layout-specific setting. */
	public String layoutKey(String id) {
		return m_name + "." + id;
	}

	public String getLayoutColorKey(String key) {
		return layoutKey(key);
	}

	public TableCellRenderer getRenderer() {
		return TextRenderer.INSTANCE;
	}

	// ---------------------------------------------------------------- properties

	public boolean isEnabledByDefault() {
		return false;
	}

	public boolean isPredefined() {
		return true;
	}

	public boolean isCompactLayout() {
		return false;
	}

	protected boolean isCompact() {
		return isCompactLayout();
	}

	public boolean showsHeaders() {
		return true;
	}

	public boolean hasHeaderColumn() {
		return false;
	}

	public boolean allowsCustomizing() {
		return true;
	}

	public boolean allowsEditing() {
		return true;
	}

	public boolean allowsSaving() {
		return true;
	}

	/** Whether the columns of the layout may be shown in reverse order: only a two-dimensional layout. */
	public boolean supportsReverse() {
		return rowIds() != null && rowIds().length > 0;
	}

	public boolean isRowsEnabled() {
		return rowIds().length > 0;
	}

	public boolean isSortable() {
		return false;
	}

	public boolean isResizable() {
		return true;
	}

	public boolean isFixedWidth() {
		return false;
	}

	public boolean isCollapsible() {
		return false;
	}

	public boolean isDraggable() {
		return false;
	}

	public boolean isSelectable() {
		return true;
	}

	public boolean isHighlighted() {
		return false;
	}

	public boolean isEditable() {
		return true;
	}

	public boolean isEditable(int row) {
		return isEditable();
	}

	public boolean isRightAligned() {
		return false;
	}

	public boolean isComparableBonds() {
		return false;
	}

	/** Whether the column with the key is marked in layouts of this kind. */
	public boolean isFlagged(int key) {
		return false;
	}

	public boolean isPinned() {
		return false;
	}

	public boolean isAlwaysVisible() {
		return false;
	}

	public boolean isHidden() {
		return false;
	}

	/** The colour scheme of tables of this kind; null for the default scheme. */
	public Object getColorScheme() {
		return null;
	}

	public Object getColorStyle() {
		return getColorScheme();
	}

	/** Where a frozen table of this kind sits; null for tables that are not frozen. */
	public Object getFrozenLocation() {
		return null;
	}

	public Object getLocation() {
		return getFrozenLocation();
	}

	@Override
	public String toString() {
		return m_name;
	}
}
