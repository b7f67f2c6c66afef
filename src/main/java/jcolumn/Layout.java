package jcolumn;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import jclient.AppContext;
import jclient.TraderMain;

/**
 * A named arrangement of columns (and, for two-dimensional views, rows) with the look of the
 * table that shows them. Observers are told of every change.
 */
public class Layout implements Cloneable {

	/** Layout of the contract description cell. */
	public static final Layout DESCRIPTION = new Layout("Description");

	private String m_name;
	private String m_key;
	private int m_id = -1;
	private Columns m_columns = new Columns();
	private Columns m_rows = new Columns();
	private final List<Integer> m_hiddenIds = new ArrayList<Integer>();
	private List<Observer> m_observers = new ArrayList<Observer>();
	private AppContext m_context;
	private BaseColumnStyle m_type;
	private int m_headerColumnId = -1;
	private boolean m_headerColumnShown;
	private boolean m_askMirrorsBid;
	private boolean m_forward = true;
	private boolean m_modified;
	private boolean m_customized;
	private boolean m_predefined;
	private boolean m_locked;
	private boolean m_expanded;
	private boolean m_autoFit;
	private boolean m_wrapRows;
	private boolean m_wrapHeader;
	private boolean m_headerVisible = true;
	private boolean m_compact;
	private boolean m_grouped;
	private boolean m_compactRows;
	private boolean m_compactHeader;
	private boolean m_bordered;
	private boolean m_opaque = true;
	private boolean m_pinned;
	private boolean m_scaled;
	private boolean m_adjusting;
	private boolean m_volatilityEnabled;
	private boolean m_enabled = true;
	private boolean m_mandatory;
	private int m_width = -1;
	private int m_columnOffset;
	private Object m_orientation;
	private Object m_location;
	private Color m_foreground;
	private Color m_background;
	private Color m_gridColor;
	private Color m_selectionBackground;
	private Color m_selectionForeground;
	private Color m_highlightColor = new Color(255, 255, 204);
	private Color m_selectedHighlightColor = new Color(204, 204, 153);
	private Border m_border;
	private Color m_headerBackground;
	private Color m_headerForeground;
	private Font m_font;
	private Font m_rowFont;

	public Layout() {
		this("");
	}

	public Layout(String name) {
		m_name = name;
		m_key = name;
	}

	// ---------------------------------------------------------------- naming

	public String name() {
		return m_name;
	}

	public String getName() {
		return m_name;
	}

	public void setName(String name) {
		m_name = name;
		changed();
	}

	public String getKey() {
		return m_key;
	}

	public int getId() {
		return m_id;
	}

	public void setId(int id) {
		m_id = id;
	}

	/** The kind of this layout; STANDARD unless a subclass says otherwise. */
	public LayoutType getLayoutType() {
		return LayoutType.STANDARD;
	}

	/** The predefined kind this layout was created from, or null. */
	public BaseColumnStyle getType() {
		return m_type;
	}

	public void setType(BaseColumnStyle type) {
		m_type = type;
	}

	public AppContext getContext() {
		return m_context;
	}

	public void setContext(AppContext context) {
		m_context = context;
	}

	/** Binds the layout to the application whose data its columns show. */
	public void bind(AppContext context) {
		setContext(context);
	}

	/** Binds the layout to the application that loads it. */
	public void attach(TraderMain main) {
		bind(main instanceof AppContext ? (AppContext) main : AppContext.getInstance());
	}

	public AppContext getSettings() {
		return m_context != null ? m_context : AppContext.getInstance();
	}

	// ---------------------------------------------------------------- columns

	/** The shown columns, in display order. */
	public Columns getColumns() {
		return m_columns;
	}

	public Columns columns() {
		return m_columns;
	}

	public Columns getColumnList() {
		return m_columns;
	}

	public Columns getShownColumns() {
		return m_columns;
	}

	public Columns getVisibleColumns() {
		return m_columns;
	}

	public Columns getColumnSource() {
		return m_columns;
	}

	public Columns getColumnModel() {
		return m_columns;
	}

	/** Columns that may be added to this layout: the registered ones it does not show. */
	public Columns getAvailableColumns() {
		Columns available = new Columns();
		for (Column column : TickerColumns.REGISTRY.getColumns()) {
			if (!m_columns.containsId(column.getId())) {
				available.add(column);
			}
		}
		return available;
	}

	public TickerColumns getTickerColumns() {
		TickerColumns columns = new TickerColumns();
		for (Column column : m_columns) {
			if (column instanceof TickerColumn) {
				columns.add(column);
			}
		}
		return columns;
	}

	public OrderColumns getOrderColumns() {
		OrderColumns columns = new OrderColumns();
		for (Column column : m_columns) {
			if (column instanceof OrderColumn) {
				columns.add(column);
			}
		}
		return columns;
	}

	/** The row ids of a two-dimensional layout. */
	/** A copy of the shown columns. */
	public Columns toColumns() {
		return m_columns.copy();
	}

	/** The model of the columns: the layout itself, which tells its observers of changes. */
	public Layout columnModel() {
		return this;
	}

	/** Tells the observers that the columns changed. */
	public void fireChanged() {
		changed();
	}

	public Columns rows() {
		return m_rows;
	}

	public void setColumns(Columns columns) {
		m_columns = columns != null ? columns : new Columns();
		for (Column column : m_columns) {
			column.initialize(getSettings(), this, column.getId());
		}
		changed();
	}

	public int getColumnCount() {
		return m_columns.size();
	}

	public Column columnAt(int index) {
		return m_columns.columnAt(index);
	}

	public Column getColumn(int columnIndex, int rowIndex) {
		return columnIndex >= 0 && columnIndex < m_columns.size() ? m_columns.get(columnIndex) : null;
	}

	/** The shown column with the id, or null. */
	public Column getColumn(int id) {
		return m_columns.byId(id);
	}

	public Column findColumn(int id) {
		return m_columns.byId(id);
	}

	public boolean hasColumn(int id) {
		return m_columns.containsId(id);
	}

	public void removeColumn(int id) {
		if (m_columns.removeById(id)) {
			changed();
		}
	}

	public void hideColumn(int id) {
		if (!m_hiddenIds.contains(id)) {
			m_hiddenIds.add(id);
		}
		removeColumn(id);
	}

	/** Whether any column of the layout is tied to a selectable feature. */
	public boolean hasFeatureColumns() {
		for (Column column : m_columns) {
			if (column.getKey() != null && column.isShowable()) {
				return true;
			}
		}
		return false;
	}

	/** True when the layout has a column of the rows' orders. */
	public boolean showsOrders() {
		return hasColumnOf(OrderColumn.class);
	}

	/** True when the layout has a column of the rows' position values. */
	public boolean showsPositions() {
		return hasColumnOf(SectionPositionColumn.class);
	}

	/** True when the layout has a column worked out from the account's positions, such as the P&L. */
	public boolean showsPortfolio() {
		return hasColumnOf(jalrotor.AccountColumn.class);
	}

	private boolean hasColumnOf(Class<?> kind) {
		for (Column column : m_columns) {
			if (kind.isInstance(column)) {
				return true;
			}
		}
		return false;
	}

	public int getHeaderColumnId() {
		return m_headerColumnId;
	}

	public void setHeaderColumnId(int id) {
		m_headerColumnId = id;
	}

	public boolean isHeaderColumnShown() {
		return m_headerColumnShown;
	}

	public void setHeaderColumnShown(boolean shown) {
		m_headerColumnShown = shown;
	}

	/** The column of this layout with the id of the given column; null when it has none. */
	public Column alignedColumn(Column column) {
		return column == null ? null : m_columns.byId(column.getId());
	}

	public Columns getHeader() {
		return m_columns;
	}

	/** Brings the columns up to date with this layout and tells the observers. */
	public void refresh() {
		for (int i = 0; i < m_columns.size(); i++) {
			m_columns.get(i).updateLayout(AppContext.getInstance(), this, i);
		}
		changed();
	}

	/** Gives the columns their index in the table model, in display order. */
	public void applyIndexColumns() {
		for (int i = 0; i < m_columns.size(); i++) {
			m_columns.get(i).setModelIndex(i);
		}
	}

	/** Ends the setup of the layout: the columns are attached and indexed. */
	public void finish() {
		applyIndexColumns();
		refresh();
	}

	public ColumnWidths columnWidths() {
		return new ColumnWidths(this);
	}

	/** Sets the width of the column at the index of the table. */
	public void setColumnWidth(JComponent table, int index, int width) {
		Column column = m_columns.columnAt(index);
		if (column != null) {
			column.setWidth(width);
		}
	}

	public ColumnWidths getColumnWidths() {
		return new ColumnWidths(this);
	}

	/** Whether the columns carry widths of their own rather than fitting the table. */
	public boolean hasOwnWidths() {
		return !m_autoFit;
	}

	/** The number of columns shown in the frozen part of the table, ahead of the others. */
	public int getFrozenColumnCount() {
		return getColumnOffset();
	}

	public int getColumnOffset() {
		return m_columnOffset;
	}

	public void setColumnOffset(int offset) {
		m_columnOffset = offset;
	}

	// ---------------------------------------------------------------- table columns

	/** Builds the table column model that shows this layout's columns. */
	public TableColumnModel createColumnModel(JComponent table) {
		DefaultTableColumnModel model = new DefaultTableColumnModel();
		for (int i = 0; i < m_columns.size(); i++) {
			Column column = m_columns.get(i);
			TableColumn tColumn = new TableColumn(i, column.getWidth());
			configureColumn(table, column, tColumn);
			installHeaderRenderer(tColumn);
			model.addColumn(tColumn);
		}
		return model;
	}

	/**
	 * Builds the table column model that shows the given columns, or this layout's when null,
	 * at the widths that the widths give.
	 */
	public TableColumnModel createColumnModel(JComponent table, Columns columns, ColumnWidths widths) {
		Columns shown = columns != null ? columns : m_columns;
		DefaultTableColumnModel model = new DefaultTableColumnModel();
		for (int i = 0; i < shown.size(); i++) {
			Column column = shown.get(i);
			TableColumn tColumn = new TableColumn(i, column.getWidth());
			configureColumn(table, column, tColumn);
			if (widths != null) {
				tColumn.setPreferredWidth(widths.widthOf(column));
			}
			installHeaderRenderer(tColumn);
			model.addColumn(tColumn);
		}
		return model;
	}

	/** Sets the table column's header, widths and identifier from the column. */
	protected void configureColumn(JComponent table, Column column, TableColumn tColumn) {
		tColumn.setIdentifier(column);
		tColumn.setHeaderValue(column.getHeaderText());
		tColumn.setMinWidth(column.getMinWidth());
		tColumn.setPreferredWidth(column.getWidth());
		tColumn.setResizable(column.isResizable());
	}

	/** Hook for layouts with a header renderer of their own. */
	protected void installHeaderRenderer(TableColumn tColumn) {
	}

	/** Whether the table shows the sort indicator in the header. */
	protected boolean showIndicatorSupport() {
		return true;
	}

	// ---------------------------------------------------------------- copying

	/** Copies the columns and settings of the other layout into this one. */
	public void copyFrom(Layout other) throws CloneNotSupportedException {
		Layout copy = (Layout) other.clone();
		m_columns = copy.m_columns;
		m_rows = copy.m_rows;
		m_type = copy.m_type;
		m_context = copy.m_context;
		m_foreground = copy.m_foreground;
		m_background = copy.m_background;
		m_font = copy.m_font;
		m_autoFit = copy.m_autoFit;
		m_compact = copy.m_compact;
		m_grouped = copy.m_grouped;
		m_headerVisible = copy.m_headerVisible;
		refresh();
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		Layout copy = (Layout) super.clone();
		copy.m_columns = m_columns.copy();
		copy.m_rows = m_rows.copy();
		copy.m_observers = new ArrayList<Observer>();
		return copy;
	}

	/** A copy of this layout with its own column list. */
	public Layout copy() {
		try {
			Layout copy = (Layout) clone();
			copy.clearObservers();
			copy.refresh();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	private void clearObservers() {
		m_observers.clear();
	}

	public Layout copyLayout() {
		return copy();
	}

	// ---------------------------------------------------------------- observers

	public void addLayoutObserver(Observer observer) {
		if (!m_observers.contains(observer)) {
			m_observers.add(observer);
		}
	}

	public void removeLayoutObserver(Observer observer) {
		m_observers.remove(observer);
	}

	/** Marks the layout modified and tells the observers. */
	protected void changed() {
		m_modified = true;
		for (Observer observer : new ArrayList<Observer>(m_observers)) {
			observer.update(null, this);
		}
	}

	// ---------------------------------------------------------------- flags

	public boolean isModified() {
		return m_modified;
	}

	public void setModified(boolean modified) {
		m_modified = modified;
	}

	public boolean isCustomized() {
		return m_customized;
	}

	public void setCustomized(boolean customized) {
		m_customized = customized;
	}

	public boolean isPredefined() {
		return m_predefined;
	}

	public void setPredefined(boolean predefined) {
		m_predefined = predefined;
	}

	public boolean isLocked() {
		return m_locked;
	}

	public void setLocked(boolean locked) {
		m_locked = locked;
	}

	public boolean isMandatory() {
		return m_mandatory;
	}

	public void setMandatory(boolean mandatory) {
		m_mandatory = mandatory;
	}

	public boolean isEnabled() {
		return m_enabled;
	}

	public void setEnabled(boolean enabled) {
		m_enabled = enabled;
	}

	public boolean isExpanded() {
		return m_expanded;
	}

	public void setExpanded(boolean expanded) {
		m_expanded = expanded;
	}

	public boolean isAutoFit() {
		return m_autoFit;
	}

	public void setAutoFit(boolean autoFit) {
		m_autoFit = autoFit;
	}

	public boolean isWrapRows() {
		return m_wrapRows;
	}

	public void setWrapRows(boolean wrap) {
		m_wrapRows = wrap;
	}

	public boolean isWrapHeader() {
		return m_wrapHeader;
	}

	public void setWrapHeader(boolean wrap) {
		m_wrapHeader = wrap;
	}

	public boolean isHeaderVisible() {
		return m_headerVisible;
	}

	public void setHeaderVisible(boolean visible) {
		m_headerVisible = visible;
	}

	public boolean isCompact() {
		return m_compact;
	}

	public void setCompact(boolean compact) {
		m_compact = compact;
	}

	/** True when the layout's rows are shown in groups. */
	public boolean isGrouped() {
		return m_grouped;
	}

	public void setGrouped(boolean grouped) {
		m_grouped = grouped;
	}

	public boolean isCompactRows() {
		return m_compactRows;
	}

	public void setCompactRows(boolean compact) {
		m_compactRows = compact;
	}

	public boolean isCompactHeader() {
		return m_compactHeader;
	}

	public void setCompactHeader(boolean compact) {
		m_compactHeader = compact;
	}

	public boolean isBordered() {
		return m_bordered;
	}

	public void setBordered(boolean bordered) {
		m_bordered = bordered;
	}

	public boolean isOpaque() {
		return m_opaque;
	}

	public void setOpaque(boolean opaque) {
		m_opaque = opaque;
	}

	public boolean isPinned() {
		return m_pinned;
	}

	public void setPinned(boolean pinned) {
		m_pinned = pinned;
	}

	public boolean isScaled() {
		return m_scaled;
	}

	public void setScaled(boolean scaled) {
		m_scaled = scaled;
	}

	public boolean isAdjusting() {
		return m_adjusting;
	}

	public void setAdjusting(boolean adjusting) {
		m_adjusting = adjusting;
	}

	public boolean isVolatilityEnabled() {
		return m_volatilityEnabled;
	}

	public void setVolatilityEnabled(boolean enabled) {
		m_volatilityEnabled = enabled;
	}

	public boolean isAskMirrorsBid() {
		return m_askMirrorsBid;
	}

	public void setAskMirrorsBid(boolean mirrors) {
		m_askMirrorsBid = mirrors;
	}

	public boolean isForward() {
		return m_forward;
	}

	public void setForward(boolean forward) {
		m_forward = forward;
	}

	// ---------------------------------------------------------------- appearance

	public int getWidth() {
		return m_width;
	}

	public void setWidth(int width) {
		m_width = width;
	}

	public Object getOrientation() {
		return m_orientation;
	}

	public void setOrientation(Object orientation) {
		m_orientation = orientation;
	}

	public Object getLocation() {
		return m_location;
	}

	public void setLocation(Object location) {
		m_location = location;
	}

	/** Puts the frozen columns of the table on the given side. */
	public void setFrozenLocation(veldaren.frozentable.FrozenTableLocation location) {
		setLocation(location);
	}

	public Color getForeground() {
		return m_foreground;
	}

	public void setForeground(Color color) {
		m_foreground = color;
	}

	public void setForegroundColor(Color color) {
		m_foreground = color;
	}

	public Color getBackground() {
		return m_background;
	}

	public void setBackground(Color color) {
		m_background = color;
	}

	public void setBackgroundColor(Color color) {
		m_background = color;
	}

	public Color getGridColor() {
		return m_gridColor;
	}

	public void setGridColor(Color color) {
		m_gridColor = color;
	}

	public Color getSelectionBackground() {
		return m_selectionBackground;
	}

	public void setSelectionBackground(Color color) {
		m_selectionBackground = color;
	}

	public Color getSelectionForeground() {
		return m_selectionForeground;
	}

	public void setSelectionForeground(Color color) {
		m_selectionForeground = color;
	}

	public Color getHighlightColor() {
		return m_highlightColor;
	}

	public void setHighlightColor(Color color) {
		m_highlightColor = color;
	}

	public Color getSelectedHighlightColor() {
		return m_selectedHighlightColor;
	}

	public void setSelectedHighlightColor(Color color) {
		m_selectedHighlightColor = color;
	}

	public Border getBorder() {
		return m_border;
	}

	public void setHeaderBackground(Color color) {
		m_headerBackground = color;
	}

	public void setHeaderForeground(Color color) {
		m_headerForeground = color;
	}

	public void setBorder(Border border) {
		m_border = border;
	}

	public Font getFont() {
		return m_font;
	}

	public void setFont(Font font) {
		m_font = font;
	}

	public Font getRowFont() {
		return m_rowFont != null ? m_rowFont : m_font;
	}

	public void setRowFont(Font font) {
		m_rowFont = font;
	}

	/** How contract descriptions are written in this layout: compact layouts use the short form. */
	public int descriptionMode() {
		return m_compact ? 1 : 0;
	}

	@Override
	public String toString() {
		return m_name;
	}
}
