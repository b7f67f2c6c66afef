package jcolumn;

/**
 * An order column that shows and edits an attribute of the order.
 */
public abstract class AttributeColumn extends OrderColumn {
	private final Object m_attribute;

	protected AttributeColumn(Object attribute, Object kind) {
		super(-1, kind);
		m_attribute = attribute;
	}

	public Object getAttribute() {
		return m_attribute;
	}
}
