/*
 * Portfolio column that shows realized PnL as right-aligned text and passes the row's negative
 * flag to setCellText. Parent rows use the row's realized PnL string, and child rows use the
 * REALIZED value of their details.
 */
package jalrotor.portfolio;

import jalrotor.PnlColumn;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

import jtable.basic.ClientTableModel;

class RealizedPNLColumn extends PortfolioTableColumn implements PnlColumn {
	/**
	 * Always true, which marks this column as a PnL column through PnlColumn.
	 */
	@Override
	public boolean isPnl() {
		return true;
	}

	RealizedPNLColumn() {
		super("RealizedPnL", "P_Realized_PNL_Tip", 7, 38);
	}

	@Override
	protected void renderCell(ClientTableModel clientTableModel, Object obj,
			Component c, boolean isSelected, boolean hasFocus) {
		PortfolioRow pm = getRow(obj);
		String realizedPNL = pm.getRealizedPnl();
		boolean bIsNegative = pm.isNegative();
		setCellText(SwingConstants.RIGHT, realizedPNL, bIsNegative, c);
	}

	@Override
	protected void renderChildCell(ClientTableModel clientTableModel, Object obj,
			Component c, boolean isSelected, boolean hasFocus) {
		PortfolioRow pm = getRow(obj);
		// Placeholder child rows get no setCellText call, so the component's text is left
		// unchanged.
		if (!pm.isPlaceholder()) {
			String yesterdayRealizedPNL = pm.getDetails().getValue(
					talrenex.calc.PnlField.REALIZED);
			boolean bIsNegative = pm.isNegative();
			setCellText(SwingConstants.RIGHT, yesterdayRealizedPNL, bIsNegative,
					c);
		}
	}

	@Override
	public String getCellToolTip(ClientTableModel model, Object obj,
			MouseEvent mouseEvent) {
		// The tooltip is built from the row's realized PnL string even for child rows, whose cells
		// show the details value instead.
		PortfolioRow pm = getRow(obj);
		String realizedPNL = pm.getRealizedPnl();
		boolean bIsNegative = pm.isNegative();
		return super.formatToolTip(realizedPNL, bIsNegative);
	}
}
