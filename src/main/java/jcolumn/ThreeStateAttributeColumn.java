package jcolumn;

/**
 * An attribute column whose cells show set, not set, or not applicable.
 */
public abstract class ThreeStateAttributeColumn extends BooleanAttributeColumn {

	protected ThreeStateAttributeColumn(Object attribute, ColumnStyles style) {
		super(attribute, style);
	}
}
