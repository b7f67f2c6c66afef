package jcolumn;

/**
 * A set of order columns.
 */
public class OrderColumns extends Columns {
	private static final long serialVersionUID = 1L;

	/** The order columns of a new layout. */
	public static final OrderColumns DEFAULT = new OrderColumns();

	private Object m_keyMapper;

	/** Sets the mapper that ties the columns to the features that may hide them. */
	public void setKeyMapper(Object keyMapper) {
		m_keyMapper = keyMapper;
	}

	public Object getKeyMapper() {
		return m_keyMapper;
	}
}
