/*
 * Filter that matches a contract when the value it reports for the configured column equals the
 * expected value given at construction, compared by ErrorLog.areEqual.
 */
package feature.derivatives;

import elrelin.ColumnIdEnum;

import jutils.ErrorLog;

public class ColumnEqualsFilter implements DerivativeFilter {
	private final ColumnIdEnum column;
	@Override
	public ColumnIdEnum getColumn() {
		return column;
	}

	private final Object expected;

	public ColumnEqualsFilter(ColumnIdEnum filterFeature, Object expectedValue) {
		this.column = filterFeature;
		this.expected = expectedValue;
	}

	@Override
	public boolean matches(ContractSpec features) {
		return ErrorLog.areEqual(expected, features.getValue(column, true));
	}
}
