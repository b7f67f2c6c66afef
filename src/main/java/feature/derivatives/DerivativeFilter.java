package feature.derivatives;

import elrelin.ColumnIdEnum;

/**
 * Filter on derivatives by a column.
 */
public interface DerivativeFilter {
	/**
	 * True when the derivative passes the filter on the column named by getColumn.
	 */
	public boolean matches(ContractSpec features);

	public ColumnIdEnum getColumn();
}
