package trader.order.confirm.muni;

/**
 * The kinds of column of a bonds panel.
 */
public enum BaseBondsPanel$ColIdType {
	/** The bonds that compare with the one the panel shows. */
	COMPARABLE
}
