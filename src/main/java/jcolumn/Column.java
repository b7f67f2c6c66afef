package jcolumn;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.RowData;
import jclient.record.KeepAlivePreference;
import jclient.record.MarketDataUnit;

import jcolumn.sort.SortContext;

import jfix.InstrumentDetails;

import jtable.basic.BasicTablePanel;
import jtable.basic.ClientTableModel;
import jtable.basic.IColumn;
import jtable.basic.TableComponent;
import jtable.basic.TableRowModel;
import jtable.basic.TextRenderer;

import trader.common.tag.ActionTag;

/**
 * A column of a layout: its id, header texts, widths, colours and alignment, and the default
 * rendering, editing and sorting of its cells. Subclasses supply the cell values.
 */
public class Column implements IColumn<Object, Object>, IndexedColumn, Comparable<Column>, Cloneable,
		feature.configure.data_holders.layout.GroupedItem<SortableColumnKey> {

	/** Guard values read by the columns; they stay 0. */
	public static int controlFlag;
	public static int flowFlag;
	public static int flowGuard;

	private int m_id;
	private int m_tagId;
	private Object m_category;
	private int m_kind;
	private String m_headerText;
	private String m_compactHeaderText;
	private String m_shortTitle;
	private String m_description;
	private String m_headerToolTip;
	private ActionTag m_titleTag;
	private ActionTag m_tooltipTag;
	private ActionTag m_headerToolTipTag;
	private ActionTag m_actionTag;
	private int m_width = 60;
	private int m_minWidth = 15;
	private int m_maxWidth = Integer.MAX_VALUE;
	private int m_preferredWidth = -1;
	private int m_defaultWidth = 60;
	private int m_displayWidth = -1;
	private Color m_foreground;
	private Color m_background;
	private boolean m_useForeground;
	private boolean m_useBackground;
	private Color m_color;
	private Object m_iconKind;
	private ImageIcon m_icon;
	private Font m_font;
	private Integer m_rowHeight;
	private int m_styleCode;
	private int m_style;
	private int m_flags;
	private int m_modelIndex = -1;
	private boolean m_shown = true;
	private boolean m_hidden;
	private boolean m_required;
	private boolean m_fixed;
	private boolean m_internal;
	private boolean m_sortable = true;
	private Columns m_columns;
	private SortKeyList m_sortKeys = new SortKeyList();

	/** Horizontal alignment of the cells, a SwingConstants value. */
	protected int m_alignment = JLabel.LEFT;
	/** The editor of the cells; null for columns that cannot be edited. */
	protected TableCellEditor cellEditor;
	/** Header title. */
	protected String title;
	/** Tool tip of the header and the cells. */
	protected String tooltip;
	/** Text of the cell label, where the column shows one. */
	protected String labelText;
	/** The layout that holds this column. */
	protected Layout layout;
	/** The layout of the page that shows this column; the same as {@link #layout}. */
	protected Layout pageLayout;

	public Column() {
		this(-1);
	}

	public Column(int id) {
		m_id = id;
		m_tagId = id;
	}

	public Column(int id, int width) {
		this(id);
		setWidth(width);
	}

	public Column(int id, Object category) {
		this(id);
		m_category = category;
	}

	public Column(int id, int tagId, Object category) {
		this(id);
		m_tagId = tagId;
		m_category = category;
	}

	public Column(int id, Integer tagId, Object category) {
		this(id, tagId != null ? tagId.intValue() : id, category);
	}

	// ---------------------------------------------------------------- application access

	public static AppContext session() {
		return AppContext.getInstance();
	}

	public static AppContext application() {
		return AppContext.getInstance();
	}

	public static AppContext services() {
		return AppContext.getInstance();
	}

	public static AppContext getSlb() {
		return AppContext.getInstance();
	}

	public static AppContext getApplication() {
		return AppContext.getInstance();
	}

	public static AppContext getApp() {
		return AppContext.getInstance();
	}

	public AppContext getContext() {
		return AppContext.getInstance();
	}

	public AppContext getSession() {
		return AppContext.getInstance();
	}

	public AppContext context() {
		return AppContext.getInstance();
	}

	public AppContext settings() {
		return AppContext.getInstance();
	}

	public AppContext getSettings() {
		return AppContext.getInstance();
	}

	// ---------------------------------------------------------------- identity

	public int getId() {
		return m_id;
	}

	public int getColumnId() {
		return m_id;
	}

	public void setColumnId(int id) {
		m_id = id;
	}

	public int getTagId() {
		return m_tagId;
	}

	public ColumnKey getKey() {
		return new ColumnKey(m_id);
	}

	public Object getCategory() {
		return m_category;
	}

	public int getKind() {
		return m_kind;
	}

	public int getModelIndex() {
		return m_modelIndex >= 0 ? m_modelIndex : m_id;
	}

	public void setModelIndex(int modelIndex) {
		m_modelIndex = modelIndex;
	}

	/** Ids of the columns that must be shown with this one; none by default. */
	public int[] getRequiredIds() {
		return new int[0];
	}

	/** Ids of the columns that this one replaces when it is added; none by default. */
	public int[] getReplacedIds() {
		return new int[0];
	}

	/** The ids this column stands for: its own id. */
	public int[] getIds() {
		return new int[] { m_id };
	}

	public List<SortableColumnKey> getKeys() {
		return m_sortKeys;
	}

	public SortKeyList getSortKeys() {
		return m_sortKeys;
	}

	/** The main group of the column in the column lists: its first sort key. */
	@Override
	public SortableColumnKey getGroup() {
		return getSortKeys().isEmpty() ? null : getSortKeys().get(0);
	}

	@Override
	public SortKeyList getGroups() {
		return getSortKeys();
	}

	@Override
	public boolean hasGroups() {
		return !getSortKeys().isEmpty();
	}

	/** A copy of this column with its own widths, colours and texts. */
	public Column copy() {
		try {
			Column copy = (Column) super.clone();
			copy.m_columns = null;
			copy.m_sortKeys = new SortKeyList();
			copy.m_sortKeys.addAll(m_sortKeys);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public int compareTo(Column other) {
		return Integer.compare(m_id, other.m_id);
	}

	// ---------------------------------------------------------------- layout

	public Layout getLayout() {
		return layout;
	}

	public void setLayout(Layout layout) {
		this.layout = layout;
		pageLayout = layout;
	}

	public Layout getColumnLayout() {
		return layout;
	}

	/** Makes this column a member of the given columns. */
	public void attachTo(Columns columns) {
		m_columns = columns;
		if (columns != null && !columns.contains(this)) {
			columns.add(this);
		}
	}

	public Columns getColumns() {
		return m_columns;
	}

	/** Called once the column belongs to a layout; sets the header from the column type. */
	public void init(AppContext context, Layout layout, int columnType) {
		this.layout = layout;
		pageLayout = layout;
	}

	/** Sets the column up for the layout that takes it: its header, then {@link #init}. */
	public void initialize(AppContext context, Layout layout, int columnType) {
		configureHeader(context, layout, columnType);
	}

	public void configureHeader(AppContext context, Layout layout, int columnType) {
		init(context, layout, columnType);
	}

	public void updateLayout(AppContext context, Layout layout, int columnType) {
		init(context, layout, columnType);
	}

	public void addTitle(AppContext context, Layout layout, int columnType) {
		init(context, layout, columnType);
	}

	// ---------------------------------------------------------------- header texts

	@Override
	public String getHeaderText() {
		if (m_headerText != null) {
			return m_headerText;
		}
		if (title != null) {
			return title;
		}
		return m_titleTag != null ? m_titleTag.getText() : "";
	}

	public void setHeaderText(String text) {
		m_headerText = text;
	}

	public void setHeaderName(String text) {
		m_headerText = text;
	}

	public void setHeader(String text) {
		m_headerText = text;
	}

	/** The header text as set, or null when none was set. */
	public String getHeader() {
		return m_headerText;
	}

	public void setTitleText(String text) {
		m_headerText = text;
	}

	public String getHeaderText(JComponent target) {
		return getHeaderText();
	}

	public String getHeaderText(ClientTableModel model) {
		return getHeaderText();
	}

	public String getHeaderLabel(JComponent target) {
		return getHeaderText();
	}

	public String getText(JComponent target) {
		return getHeaderText();
	}

	public String getColumnHeader(ClientTableModel model) {
		return getHeaderText();
	}

	public String getDisplayName() {
		return getHeaderText();
	}

	public String getDisplayName(ClientTableModel model) {
		return getHeaderText();
	}

	public String getLabel() {
		return getHeaderText();
	}

	public String getTitle() {
		return title != null ? title : getHeaderText();
	}

	public String getTitle(ClientTableModel model) {
		return getTitle();
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ActionTag getTitleTag() {
		return m_titleTag;
	}

	public void setTitleTag(ActionTag tag) {
		m_titleTag = tag;
	}

	public void setHeaderTag(ActionTag tag) {
		m_titleTag = tag;
	}

	public String getCompactHeaderText() {
		return m_compactHeaderText != null ? m_compactHeaderText : getShortTitle();
	}

	public void setCompactHeaderText(String text) {
		m_compactHeaderText = text;
	}

	public String getShortTitle() {
		return m_shortTitle != null ? m_shortTitle : getHeaderText();
	}

	public void setShortTitle(String shortTitle) {
		m_shortTitle = shortTitle;
	}

	public String getDescription() {
		return m_description != null ? m_description : getHeaderText();
	}

	public void setDescription(String description) {
		m_description = description;
	}

	public ActionTag getActionTag() {
		return m_actionTag;
	}

	public void setActionTag(ActionTag tag) {
		m_actionTag = tag;
	}

	public ActionTag getToggleActionTag() {
		return m_actionTag;
	}

	// ---------------------------------------------------------------- tool tips

	public String getToolTip() {
		if (tooltip != null) {
			return tooltip;
		}
		return m_tooltipTag != null ? m_tooltipTag.getText() : null;
	}

	public void setToolTip(String text) {
		tooltip = text;
	}

	public void setTooltip(String text) {
		tooltip = text;
	}

	public void setTooltipTag(ActionTag tag) {
		m_tooltipTag = tag;
	}

	public String getTooltip(ClientTableModel model) {
		return getToolTip();
	}

	public String getHeaderToolTip() {
		if (m_headerToolTip != null) {
			return m_headerToolTip;
		}
		return m_headerToolTipTag != null ? m_headerToolTipTag.getText() : getToolTip();
	}

	public void setHeaderToolTip(String text) {
		m_headerToolTip = text;
	}

	public void setHeaderToolTipTag(ActionTag tag) {
		m_headerToolTipTag = tag;
	}

	/** The tool tip of a cell; the column tool tip by default. */
	public String getToolTipText(TableRowModel model, Object row, MouseEvent event) {
		return getToolTip();
	}

	public String getToolTipText(ClientTableModel model, Object row, MouseEvent event) {
		return getToolTipText((TableRowModel) model, row, event);
	}

	public String getCellToolTip(TableComponent table, Object row, MouseEvent event) {
		return getToolTipText((TableRowModel) table.getTableModel(), row, event);
	}

	public String getHeaderToolTip(TableRowModel model) {
		return getHeaderToolTip();
	}

	public String getHeaderToolTip(TableComponent table) {
		return getHeaderToolTip((TableRowModel) table.getTableModel());
	}

	public String getToolTip(ClientTableModel model, Object row, MouseEvent event) {
		return getToolTipText(model, row, event);
	}

	public String getCellToolTip(ClientTableModel model, Object row, MouseEvent event) {
		return getToolTipText(model, row, event);
	}

	public String getCellTooltip(ClientTableModel model, Object row, MouseEvent event) {
		return getToolTipText(model, row, event);
	}

	public String getTooltip(ClientTableModel model, Object row, MouseEvent event) {
		return getToolTipText(model, row, event);
	}

	// ---------------------------------------------------------------- widths

	public int getWidth() {
		return m_width;
	}

	public void setWidth(int width) {
		m_width = width;
	}

	public void setWidth(double width) {
		setWidth((int) Math.round(width));
	}

	public int getMinWidth() {
		return m_minWidth;
	}

	public void setMinWidth(int width) {
		m_minWidth = width;
	}

	public int getMaxWidth() {
		return m_maxWidth;
	}

	public void setMaxWidth(int width) {
		m_maxWidth = width;
	}

	public int getPreferredWidth() {
		return m_preferredWidth >= 0 ? m_preferredWidth : m_width;
	}

	public void setPreferredWidth(int width) {
		m_preferredWidth = width;
		m_width = width;
	}

	public int getDefaultWidth() {
		return m_defaultWidth;
	}

	public void setDefaultWidth(int width) {
		m_defaultWidth = width;
		m_width = width;
	}

	public int getDisplayWidth() {
		return m_displayWidth >= 0 ? m_displayWidth : m_width;
	}

	public void setDisplayWidth(int width) {
		m_displayWidth = width;
	}

	/** The width that the column's content needs: its preferred width. */
	public int getRequiredWidth() {
		return getPreferredWidth();
	}

	/** The width that the column is shown at. */
	public int getCurrentWidth() {
		return getDisplayWidth();
	}

	public boolean isResizable() {
		return true;
	}

	// ---------------------------------------------------------------- colours, fonts, alignment

	public Color getForegroundColor() {
		return m_foreground;
	}

	public void setForegroundColor(Color color) {
		m_foreground = color;
	}

	public Color getBackgroundColor() {
		return m_background;
	}

	public void setBackgroundColor(Color color) {
		m_background = color;
	}

	public void setForeground(Color color) {
		m_foreground = color;
	}

	public void setBackground(Color color) {
		m_background = color;
	}

	/** The user's foreground, or null when the column uses the default. */
	public Color getCustomForeground() {
		return m_useForeground ? m_foreground : null;
	}

	public Color getCustomBackground() {
		return m_useBackground ? m_background : null;
	}

	public void setUseForeground(boolean use) {
		m_useForeground = use;
	}

	public void setUseBackground(boolean use) {
		m_useBackground = use;
	}

	/** Whether the user may choose the colours of this column. */
	public boolean hasCustomColors() {
		return true;
	}

	/** Whether columns of the same kind share this column's colours. */
	public boolean sharesColors() {
		return false;
	}

	public Color foreground() {
		return getCustomForeground() != null ? getCustomForeground() : m_color;
	}

	public void setColor(Color color) {
		m_color = color;
	}

	public Color getColor() {
		return m_color;
	}

	public Font font(Font base) {
		return m_font != null ? m_font : base;
	}

	public void setFont(Font font) {
		m_font = font;
	}

	public Integer rowHeight() {
		return m_rowHeight;
	}

	public void setRowHeight(Integer height) {
		m_rowHeight = height;
	}

	public ImageIcon icon() {
		return m_icon;
	}

	public ImageIcon getIcon() {
		return m_icon;
	}

	public void setIcon(ImageIcon icon) {
		m_icon = icon;
	}

	public Object getIconKind() {
		return m_iconKind;
	}

	public void setIconKind(Object kind) {
		m_iconKind = kind;
	}

	public int getAlignment() {
		return m_alignment;
	}

	public void setAlignment(int alignment) {
		m_alignment = alignment;
	}

	public int getHorizontalAlignment() {
		return m_alignment;
	}

	public void setHorizontalAlignment(int alignment) {
		m_alignment = alignment;
	}

	public int getStyleCode() {
		return m_styleCode;
	}

	public void setStyleCode(int code) {
		m_styleCode = code;
	}

	public int getStyle() {
		return m_style;
	}

	public void setStyle(int style) {
		m_style = style;
	}

	public int getFlags() {
		return m_flags;
	}

	public void setFlags(int flags) {
		m_flags = flags;
	}

	// ---------------------------------------------------------------- state

	@Override
	public boolean shown() {
		return m_shown;
	}

	@Override
	public void setShown(boolean shown) {
		m_shown = shown;
	}

	public boolean isVisible() {
		return m_shown && !m_hidden;
	}

	public boolean isHidden() {
		return m_hidden;
	}

	public void setHidden(boolean hidden) {
		m_hidden = hidden;
	}

	public boolean isShowable() {
		return !m_internal;
	}

	public boolean isAlwaysSelectable() {
		return m_required;
	}

	public boolean isRequired() {
		return m_required;
	}

	public void setRequired(boolean required) {
		m_required = required;
	}

	public boolean isFixed() {
		return m_fixed;
	}

	public void setFixed(boolean fixed) {
		m_fixed = fixed;
	}

	public boolean isInternal() {
		return m_internal;
	}

	/** The kinds of instrument that the column has values for: all of them. */
	public InstrumentTypes getInstrumentTypes() {
		return InstrumentTypes.ALL;
	}

	/** Whether the column has values for the kind of instrument. */
	public boolean isAvailableFor(InstrumentDetails type) {
		return getInstrumentTypes().supports(type);
	}

	public void setInternal(boolean internal) {
		m_internal = internal;
	}

	/** Whether the column has settings of its own besides colours and alignment. */
	public boolean isConfigurable() {
		return true;
	}

	public boolean isSortable() {
		return m_sortable;
	}

	public void setSortable(boolean sortable) {
		m_sortable = sortable;
	}

	public boolean isEnabled() {
		return true;
	}

	/** Called when the user confirms the column's colour and alignment dialog. */
	public void onCustomPanelOK() {
		if (layout != null) {
			layout.setModified(true);
		}
	}

	/** Wraps the content of the column's settings dialog; columns with settings add theirs. */
	public JComponent wrapPanel(JPanel content) {
		return content;
	}

	// ---------------------------------------------------------------- values

	/** The value shown for a row; the row itself when the column has no value of its own. */
	protected Object getDisplayValue(ClientContext row) {
		return row;
	}

	/** The value shown for a row of any kind, as {@link #getCellValue(RowData)}. */
	public Object getDisplayValue(RowData row) {
		return getCellValue(row);
	}

	public Object getCellValue(RowData row) {
		Object context = row;
		return context instanceof ClientContext ? getDisplayValue((ClientContext) context) : row;
	}

	/** The value of the cell of the given row object, as the table model shows it. */
	public Object valueOf(Object row) {
		if (row instanceof RowData) {
			return getCellValue((RowData) row);
		}
		return row instanceof ClientContext ? getDisplayValue((ClientContext) row) : row;
	}

	/** Formats a number for the cells of this column. */
	public String format(double value) {
		if (Double.isNaN(value) || value == Double.MAX_VALUE) {
			return "";
		}
		return value == Math.rint(value) && Math.abs(value) < 1e15 ? Long.toString((long) value) : Double.toString(value);
	}

	public static <T> List<T> listOf(T[] values) {
		return new ArrayList<T>(Arrays.asList(values));
	}

	/** Whether a cell may keep the frozen background colour. */
	public IColumn.CellColoringRule getCellColoringRule(Object value) {
		return IColumn.CellColoringRule.FROZEN_BG_ALLOWED;
	}

	/** The market data units the column's cells need; none by default. */
	public List<MarketDataUnit> getMarketDataUnits() {
		return Collections.emptyList();
	}

	// ---------------------------------------------------------------- rendering and editing

	public TableCellRenderer getRenderer() {
		return TextRenderer.INSTANCE;
	}

	public TableCellRenderer getCellRenderer(TableRowModel model) {
		return getRenderer();
	}

	/** The renderer of the column's cells in the model's table. */
	public TableCellRenderer getRendererFor(ClientTableModel model) {
		return getCellRenderer(model);
	}

	public TableCellRenderer getRenderer(ClientTableModel model) {
		return getCellRenderer((TableRowModel) model);
	}

	public TableCellRenderer getCellRenderer(ClientTableModel model) {
		return getRenderer(model);
	}

	public TableCellRenderer getCellRenderer(TableComponent table) {
		return getCellRenderer(table.getTableModel());
	}

	public TableCellRenderer getDefaultRenderer() {
		return getRenderer();
	}

	public void prepareRenderer(ClientTableModel model, Object row, Component component, boolean selected, boolean focus) {
		updateRenderer(model, row, component, selected, focus);
	}

	/** Fills the cell component for a row; columns with their own cell text override this. */
	public void updateRenderer(ClientTableModel model, Object row, Component component, boolean selected, boolean focus) {
		configureRenderer(model, row, component, selected, focus);
	}

	public void configureRenderer(ClientTableModel model, Object row, Component component, boolean selected, boolean focus) {
		configureRenderer((TableRowModel) model, row, component, selected, focus);
	}

	public void renderCell(ClientTableModel model, Object row, Component component, boolean selected, boolean focus) {
		configureRenderer((TableRowModel) model, row, component, selected, focus);
	}

	public void renderCell(TableComponent table, Object row, Component component, boolean selected, boolean focus) {
		configureRenderer((TableRowModel) table.getTableModel(), row, component, selected, focus);
	}

	/** Applies the column's alignment and custom colours to a cell component of the row. */
	public void applyStyle(RowData row, boolean highlight, Component component) {
		if (component instanceof JLabel) {
			((JLabel) component).setHorizontalAlignment(getHorizontalAlignment());
		}
		if (!highlight) {
			if (getCustomForeground() != null) {
				component.setForeground(getCustomForeground());
			}
			if (getCustomBackground() != null) {
				component.setBackground(getCustomBackground());
			}
		}
	}

	/** The text colour that the column gives its cells, or null for the table's own. */
	public Color getPrimaryStyle() {
		return getCustomForeground();
	}

	/** The background that the column gives its cells, or null for the table's own. */
	public Color getSecondaryStyle() {
		return getCustomBackground();
	}

	protected void applyPrimaryStyle(Component component, Color foreground) {
		if (foreground != null) {
			component.setForeground(foreground);
		}
	}

	protected void applySecondaryStyle(Component component, Color background) {
		if (background != null) {
			component.setBackground(background);
		}
	}

	public void decorateCell(TableComponent table, Object row, Component component, boolean selected) {
		configureRenderer((TableRowModel) table.getTableModel(), row, component, selected, false);
	}

	/** Sets the cell component's text, alignment and colours for a row. */
	public void configureRenderer(TableRowModel model, Object row, Component component, boolean selected, boolean focus) {
		if (component instanceof JLabel) {
			JLabel label = (JLabel) component;
			label.setHorizontalAlignment(getHorizontalAlignment());
			Object value = valueOf(row);
			label.setText(value == null ? "" : String.valueOf(value));
			if (m_icon != null) {
				label.setIcon(m_icon);
			}
		}
		if (!selected) {
			if (getCustomForeground() != null) {
				component.setForeground(getCustomForeground());
			} else if (m_color != null) {
				component.setForeground(m_color);
			}
			if (getCustomBackground() != null) {
				component.setBackground(getCustomBackground());
			}
		}
	}

	public TableCellEditor getCellEditor(ClientTableModel model, Object row) {
		return cellEditor;
	}

	public TableCellEditor getCellEditor(TableComponent table, Object row) {
		return getCellEditor(table.getTableModel(), row);
	}

	public boolean isCellEditable(TableComponent table, Object row) {
		return isCellEditable(table.getTableModel(), row);
	}

	public void setValue(TableComponent table, Object row, Object value) {
		setValue(table.getTableModel(), row, value);
	}

	public void setCellEditor(TableCellEditor editor) {
		cellEditor = editor;
	}

	public boolean isCellEditable(ClientTableModel model, Object row) {
		return cellEditor != null;
	}

	public boolean isEditable(ClientTableModel model, Object row) {
		return isCellEditable(model, row);
	}

	public boolean isCellEnabled(ClientTableModel model, Object row) {
		return true;
	}

	public void prepareEditor(ClientTableModel model, Object row, Component editor, boolean selected) {
	}

	public void configureEditor(ClientTableModel model, Object row, Component editor, boolean selected) {
		prepareEditor(model, row, editor, selected);
	}

	/** Stores an edited value; columns that cannot be edited ignore it. */
	public void setValue(ClientTableModel model, Object row, Object value) {
	}

	public void setValueAt(ClientTableModel model, Object row, Object value) {
		setValue(model, row, value);
	}

	public void setCellValue(ClientTableModel model, Object row, Object value) {
		setValue(model, row, value);
	}

	public void handleClick(ClientTableModel model, Object row, MouseEvent event) {
	}

	public boolean handleMouse(ClientTableModel model, MouseEvent event, Object row, IColumn column) {
		return false;
	}

	/**
	 * A click on the value of a row: the row's selection in the clicked table is toggled; with the
	 * control key down the other selected rows stay selected.
	 */
	public void toggleSelection(ClientTableModel model, Object value, MouseEvent event) {
		Component source = event == null ? null : event.getComponent();
		if (!(source instanceof BasicTablePanel)) {
			return;
		}
		BasicTablePanel table = (BasicTablePanel) source;
		table.setRowSelected(value, !table.isRowSelected(value), event.isControlDown());
	}

	/** The market data that the color coding of the row's contract reads: the row's own. */
	public KeepAlivePreference colorStyle(Object row) {
		return TickerColumn.getKeepAlivePreference(row);
	}

	/**
	 * Asks whether the column may be moved in the column selector. A column that needs the user's
	 * confirmation or a feature overrides this, may keep the continuation to run once confirmed and
	 * add its name to the pending columns; a plain column needs no confirmation.
	 */
	public boolean confirmSelection(JComponent selectorPanel, feature.selector.FeatureSelector selector,
			Runnable continuation, List<String> pendingColumnNames) {
		return true;
	}

	/** The mouse was released over the value of a row; columns that act on it override this. */
	public void onMouseReleased(ClientTableModel model, Object value, MouseEvent event) {
	}

	/** A click on the header of the column in the table; columns that sort on it override this. */
	public void onHeaderClick(BasicTablePanel panel, MouseEvent event) {
	}

	// ---------------------------------------------------------------- sorting

	/** Orders rows by the text of their display values. */
	public Comparator getComparator(SortContext context) {
		return (first, second) -> compareValues(valueOf(first), valueOf(second));
	}

	/**
	 * Two cell values that are numbers, also as shown with grouping, a sign or a percent, compare
	 * by their value; any other values compare by their text.
	 */
	static int compareValues(Object first, Object second) {
		double number1 = numberOf(first);
		double number2 = numberOf(second);
		if (!Double.isNaN(number1) && !Double.isNaN(number2)) {
			return Double.compare(number1, number2);
		}
		if (Double.isNaN(number1) != Double.isNaN(number2)) {
			return Double.isNaN(number1) ? 1 : -1;
		}
		return String.valueOf(first).compareTo(String.valueOf(second));
	}

	/** The number that a cell value stands for, NaN when it is not a number. */
	public static double numberOf(Object value) {
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		String text = value == null ? "" : value.toString().trim().replace(",", "");
		if (text.endsWith("%")) {
			text = text.substring(0, text.length() - 1);
		}
		try {
			return text.isEmpty() ? Double.NaN : Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	@Override
	public String toString() {
		return getHeaderText();
	}
}
