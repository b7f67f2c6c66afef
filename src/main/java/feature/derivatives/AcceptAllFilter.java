/*
 * Filter that matches every contract while still reporting the column it was created for.
 */
package feature.derivatives;

import elrelin.ColumnIdEnum;

final class AcceptAllFilter implements DerivativeFilter {
	final ColumnIdEnum column;

	AcceptAllFilter(ColumnIdEnum column) {
		this.column = column;
	}

	@Override
	public boolean matches(ContractSpec features) {
		return true;
	}

	@Override
	public ColumnIdEnum getColumn() {
		return column;
	}
}
