/*
 * Portfolio column for unrealized PnL, right-aligned and given the row's negative flag. Parent
 * rows show the row's unrealized PnL string, while child rows compute theirs from their details.
 */
package jalrotor.portfolio;

import jalrotor.PnlColumn;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

import jcolumn.UnrPnLColumn;
import jcolumn.portfolio.PositionView;

import jtable.basic.ClientTableModel;

class UnrealizedPNLColumn extends PortfolioTableColumn implements PnlColumn {
	@Override
	public boolean isPnl() {
		return true;
	}

	UnrealizedPNLColumn() {
		super("UnrealizedPnL", "P_Unrealized_PNL_Tip", 6, 38);
	}

	@Override
	protected void renderCell(ClientTableModel clientTableModel,
			Object obj,
			Component c,
			boolean isSelected,
			boolean hasFocus) {
		PortfolioRow pm = getRow(obj);
		String unrealizedPNL = pm.getUnrealizedPnl();
		boolean bIsNegative = pm.isNegative();
		setCellText(SwingConstants.RIGHT, unrealizedPNL, bIsNegative, c);
	}

	@Override
	protected void renderChildCell(ClientTableModel clientTableModel,
			Object obj,
			Component c,
			boolean isSelected,
			boolean hasFocus) {
		PortfolioRow pm = getRow(obj);
        // Placeholder child rows are skipped. Other rows ask their details for unrealized PnL at
        // the row's market price, in the PORTFOLIO position view with the SHOW_VALUE state, and
        // show the text of the result.
        if (!pm.isPlaceholder()) {
            String yesterday_unrealizedPNL = pm.getDetails().getUnrealizedPnl(pm.getMarketPrice(),
                    PositionView.PORTFOLIO, UnrPnLColumn.ShowState.SHOW_VALUE).getText();
            boolean bIsNegative = pm.isNegative();
            setCellText(SwingConstants.RIGHT, yesterday_unrealizedPNL, bIsNegative, c);
        }
	}

	@Override
	public String getCellToolTip(ClientTableModel model, Object obj, MouseEvent mouseEvent) {
		// The tooltip always uses the row's own unrealized PnL string, also for child rows.
		PortfolioRow pm = getRow(obj);
		String unrealizedPNL = pm.getUnrealizedPnl();
		boolean bIsNegative = pm.isNegative();
		return super.formatToolTip(unrealizedPNL, bIsNegative);
	}
}
