package jcolumn;

import jclient.AppContext;

/**
 * A predefined layout of the application: its column and row ids and the layout built from them,
 * created on first use and shared.
 */
public class BaseColumnSpec extends BaseColumnStyle {

	/** Columns of a new watch list: description, position, prices and change. */
	public static final int[] DEFAULT_IDS = { 99, 7, 8, 14, 15, 17, 43 };

	public static final BaseColumnSpec DEFAULT = new BaseColumnSpec("Default", true);
	public static final BaseColumnSpec DEFAULT_SPEC = DEFAULT;
	public static final BaseColumnSpec STANDARD_SPEC = new BaseColumnSpec("Standard", true);
	public static final BaseColumnSpec INTERACTIVE_SPEC = new BaseColumnSpec("Interactive", false);
	public static final BaseColumnSpec PRIMARY_SPEC = new BaseColumnSpec("Primary", true);
	public static final BaseColumnSpec SECONDARY_SPEC = new BaseColumnSpec("Secondary", false);
	public static final BaseColumnSpec TERTIARY_SPEC = new BaseColumnSpec("Tertiary", false);
	public static final BaseColumnSpec HEADER_FIXED = new HeaderSpec("Header Fixed");
	public static final BaseColumnSpec HEADER_LOCKED = new HeaderSpec("Header Locked");
	public static final BaseColumnSpec PORTFOLIO = new BaseColumnSpec("Portfolio", true);
	public static final BaseColumnSpec PORTFOLIO_SPARSE = new BaseColumnSpec("Portfolio Sparse", false);
	public static final BaseColumnSpec POSITIONS = new BaseColumnSpec("Positions", false);
	public static final BaseColumnSpec ORDERS = new BaseColumnSpec("Orders", false);
	public static final BaseColumnSpec DEFAULT_WATCHLIST = new BaseColumnSpec("Watchlist", true);
	public static final BaseColumnSpec MARKET_STATISTICS = new BaseColumnSpec("Market Statistics", false);
	public static final BaseColumnSpec PREDEFINED_WATCHLISTS = new BaseColumnSpec("Predefined Watchlists", false);

	/** Row ids that layouts may leave out. */
	protected int[] optionalRows = new int[0];
	/** Column ids added in the extended configuration. */
	protected int[] extendedColumns = new int[0];
	/** Column ids that layouts may leave out. */
	protected int[] optionalColumns = new int[0];

	private final boolean m_default;
	private Layout m_layout;

	protected BaseColumnSpec(String name, boolean setAsDefault) {
		super(name, null, null);
		m_default = setAsDefault;
	}

	/** Whether layouts of this kind are set up as the default of their table. */
	public boolean isDefault() {
		return m_default;
	}

	public AppContext config() {
		return AppContext.getInstance();
	}

	// ---------------------------------------------------------------- ids

	@Override
	protected int[] columnIds() {
		return defaultColumnIds();
	}

	@Override
	protected int[] rowIds() {
		return baseRowIds();
	}

	protected int[] defaultColumnIds() {
		return DEFAULT_IDS.clone();
	}

	protected int[] baseColumnIds() {
		return DEFAULT_IDS.clone();
	}

	/** Columns every layout of this kind has. */
	protected int[] commonColumnIds() {
		return new int[0];
	}

	protected int[] bondColumnIds() {
		return ColumnIds.BOND_COLUMNS.clone();
	}

	protected int[] baseRowIds() {
		return new int[0];
	}

	protected int[] defaultRowIds() {
		return new int[0];
	}

	protected int[] optionalRowIds() {
		return optionalRows.clone();
	}

	protected int[] getDefaultWidths() {
		return standardWidths();
	}

	protected int[] getDefaultOrder() {
		return standardOrder();
	}

	/** One default width per column id. */
	protected int[] standardWidths() {
		int[] widths = new int[columnIds().length];
		java.util.Arrays.fill(widths, 60);
		return widths;
	}

	/** The column ids in display order. */
	protected int[] standardOrder() {
		return columnIds();
	}

	/** The ids with one more id at the end. */
	public static int[] append(int[] ids, int id) {
		int[] result = java.util.Arrays.copyOf(ids, ids.length + 1);
		result[ids.length] = id;
		return result;
	}

	public static int[] append(int[] ids, int[] more) {
		return concat(ids, more);
	}

	public static int[] concat(int[] first, int[] second) {
		int[] result = java.util.Arrays.copyOf(first, first.length + second.length);
		System.arraycopy(second, 0, result, first.length, second.length);
		return result;
	}

	// ---------------------------------------------------------------- layouts

	/** The shared layout of this kind, created on first use. */
	public synchronized Layout getLayout() {
		if (m_layout == null) {
			m_layout = createLayout();
		}
		return m_layout;
	}

	/** A new layout of this kind. */
	public Layout newLayout() {
		return createLayout();
	}

	/** A copy of the columns of the shared layout. */
	public Columns getColumns() {
		return getLayout().getColumns().copy();
	}

	public Layout layout() {
		return getLayout();
	}

	public Layout getDefaults() {
		return getLayout();
	}

	public Layout tableSpec() {
		return getLayout();
	}

	/** Whether the layout is the shared layout of a predefined kind. */
	public static boolean isBaseLayout(Layout layout) {
		return layout != null && layout.getType() instanceof BaseColumnSpec
				&& ((BaseColumnSpec) layout.getType()).m_layout == layout;
	}

	/**
	 * A layout kind whose first column is a header column.
	 */
	private static final class HeaderSpec extends BaseColumnSpec {
		HeaderSpec(String name) {
			super(name, false);
		}

		@Override
		public boolean hasHeaderColumn() {
			return true;
		}
	}
}
