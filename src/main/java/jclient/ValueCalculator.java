/*
 * Computes a value for a client context along one of three paths. A combo is looked up as a combo
 * position, and a position as a portfolio row, both in the trades view. Anything else is computed
 * directly from position values. Double.MAX_VALUE means no value: it is returned when the context
 * is excluded, has no contract, lacks a required permission, or has no matching position. The
 * frozen flag set by setEnabled is passed to every calculation.
 */
package jclient;

import jcolumn.portfolio.PositionView;
import jcolumn.summary.PnLColumn;

import feature.combo.position.ComboPosition;
import jclient.page.ComboRow;
import talrenex.ValueSource;
import talrenex.calc.CalcContext;
import jtable.row.PositionValues;
import portfolio.PortfolioRow;

/** Calculator that handles three cases: a combo, a portfolio position, and anything else. */
class ValueCalculator implements ValueSource {
	private boolean m_frozen;
	private final boolean m_shouldHandleCombos = false;

	private ValueCalculator() {
	}

	public void setEnabled(boolean isEnabled) {
		// The flag given here is passed as-is to each calculation below.
		m_frozen = isEnabled;
	}

	@Override
	public double value(ClientContext cc, CalcContext calcContext) {
		// The exclusion check comes first, ahead of the null test on the context.
		if (PnLColumn.isExcluded(cc)) {
			return Double.MAX_VALUE;
		}
		if (cc == null || MarketDataContract.isEmpty(cc.getContract())) {
			return Double.MAX_VALUE;
		}
		// A combo is checked before a position, so a context that is both takes the combo path.
		if (cc.isCombo()) {
			// Permission is checked only on the combo and position paths.
			if (cc.getAppContext().config().requiresPermission() && !cc.getAppContext().session().permissions().isGranted()) {
				return Double.MAX_VALUE;
			}
			// This path casts the context to ComboRow to get the combo key.
			ComboPosition cp = cc.getAppContext().portfolio().positions().findCombo(cc.getAppContext().account(), PositionView.TRADES, ((ComboRow) cc).comboKey());
			return cp == null ? Double.MAX_VALUE : cp.value(cc.getContract().getKey(), ValueHelper.basisOf(cc), m_frozen, calcContext);
		}
		else if (cc.isPosition()) {
			if (cc.getAppContext().config().requiresPermission() && !cc.getAppContext().session().permissions().isGranted()) {
				return Double.MAX_VALUE;
			}
			PortfolioRow portfolioRow = cc.getAppContext().portfolio().positions().findRow(cc.getContract(), PositionView.TRADES);
			if (portfolioRow == null) {
				return Double.MAX_VALUE;
			}

			return portfolioRow.value(ValueHelper.basisOf(cc), m_frozen, calcContext);
		}
		else {
	        // Other contexts go straight to the position value with no permission check.
	        return PositionValues.positionValueWith(cc, ValueHelper.basisOf(cc), m_frozen, calcContext);
		}
	}

}
