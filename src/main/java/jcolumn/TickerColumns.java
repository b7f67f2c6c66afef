package jcolumn;

import jcolumn.exercise.ExerciseTimeValueColumn;
import jcolumn.exercise.InTheMoneyColumn;
import jcolumn.misclagprices.Close182DaysAgoColumn;
import jcolumn.misclagprices.Close273DaysAgoColumn;
import jcolumn.misclagprices.Close30DaysAgoColumn;
import jcolumn.misclagprices.Close60DaysAgoColumn;
import jcolumn.misclagprices.Close91DaysAgoColumn;
import jcolumn.misclagprices.CloseMonthToDateColumn;

/**
 * A set of ticker columns. REGISTRY holds one column of every known kind; new columns are copied
 * from it by id.
 */
public class TickerColumns extends Columns {
	private static final long serialVersionUID = 1L;

	/** Every known column, by id. */
	public static final TickerColumns REGISTRY = new TickerColumns();
	/** The ticker columns of a new layout. */
	public static final TickerColumns DEFAULT = new TickerColumns();

	private Object m_keyMapper;

	static {
		register(new DescriptionColumn());
		register(new CouponColumn());
		register(new CurrentWeightColumn());
		register(new PlYieldColumn());
		register(new PaymentFrequencyColumn());
		register(new ExerciseTimeValueColumn());
		register(new InTheMoneyColumn());
		register(new CloseMonthToDateColumn());
		register(new Close30DaysAgoColumn());
		register(new Close60DaysAgoColumn());
		register(new Close91DaysAgoColumn());
		register(new Close182DaysAgoColumn());
		register(new Close273DaysAgoColumn());
		register(new PositionColumn());
		register(new PAndLColumn());
		register(new TradeCountColumn());
		register(new FuturesOpenInterestColumn());
		register(new DoubleSourceVolumeColumn());
		register(new LastFxPriceColumn());
		register(new CostBasisColumn());
		DEFAULT.addAll(BaseColumnSpec.DEFAULT_IDS);
	}

	/** Makes a column known, so that layouts can add it by id. */
	public static void register(Column column) {
		if (!REGISTRY.containsId(column.getId())) {
			REGISTRY.add(column);
		}
	}

	/** All registered columns. */
	public Columns getColumns() {
		return this;
	}

	/** The column with the key: a column key, an id or the id's text. */
	public Column find(Object key) {
		if (key instanceof ColumnKey) {
			return byId(((ColumnKey) key).getId());
		}
		if (key instanceof Number) {
			return byId(((Number) key).intValue());
		}
		for (Column column : this) {
			if (String.valueOf(column.getId()).equals(String.valueOf(key))) {
				return column;
			}
		}
		return null;
	}

	/** Sets the mapper that ties the columns to the features that may hide them. */
	public void setKeyMapper(Object keyMapper) {
		m_keyMapper = keyMapper;
	}

	public Object getKeyMapper() {
		return m_keyMapper;
	}
}
