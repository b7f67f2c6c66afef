/*
 * Portfolio column showing the row's market price with the shared price renderer, rounded
 * half-even. For normal rows, the account's average-price setting chooses the as_average flag,
 * while summary rows, unless hidden, always pass true. The tooltip is HTML: the formatted price,
 * plus the converted price on a new line when one is available.
 */
package jalrotor.portfolio;

import feature.configure.data_holders.avgprice.AveragePrice;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.math.RoundingMode;

import javax.swing.table.TableCellRenderer;

import jtable.basic.ClientTableModel;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

public class MarketPriceColumn extends PortfolioTableColumn {
	
	MarketPriceColumn() {
		super(TimeTagLabels.MARKET_PRICE, TimeTagLabels.MARKET_PRICE_TIP, 5, 30);
	}
		
	@Override
	public TableCellRenderer getRenderer(ClientTableModel model) {
		return priceRenderer;
	}
		
	@Override
	protected void fillCell(ClientTableModel model, Object r, Component c, boolean isSelected, boolean cellHasFocus) {
		PortfolioRow row = getRow(r);
		double averagedPrice = row.getMarketPrice();
		boolean as_average = mustUseAsAverage(row);
		setPriceWithOptions(r, averagedPrice, c, as_average, false, RoundingMode.HALF_EVEN, true);
	}
	
	@Override
	protected void fillSummaryCell(ClientTableModel model, Object r, Component c, boolean isSelected, boolean cellHasFocus) {
		PortfolioRow row = getRow(r);
		if (row.isSummaryHidden()) return;
		setPriceWithOptions(r, row.getSummary().getMarketPrice(), c, true, false, RoundingMode.HALF_EVEN, true);
	}

	private boolean mustUseAsAverage(PortfolioRow row)
	{
		boolean avgEnabled = AveragePrice.isEnabled(row.getAccountKey());
		// With debugMode zero, the flag inverts the setting, so averaging enabled for the account
		// gives false.
		return PortfolioRow.debugMode != 0 ? avgEnabled : !avgEnabled;
	}

	@Override
	protected boolean isSignColored(double value, String currencyCode) {
		return false;
	}

	@Override
	public String getCellToolTip(ClientTableModel model, Object r, MouseEvent e) {
		int mode = PortfolioRow.debugMode;
		PortfolioRow row = getRow(r);
		String tip = super.formatPriceTip(row.getMarketPrice(), row.getCurrency());
		String convertedTip = formatConvertedPriceWithOptions(row, row.getMarketPrice(), null, false, false, 
				RoundingMode.HALF_EVEN, true);
		// The tip is wrapped in html tags, so the line break is a br tag rather than the newline
		// used by the average cost tooltip.
		StringBuilder out = new StringBuilder("<html>");
		// the converted price is appended on a new line when both texts are present
		boolean joined = ErrorLog.isNotEmpty(convertedTip);
		// With debugMode zero, an empty converted text keeps the plain tip, and an empty plain tip
		// leaves only the converted text.
		if (mode != 0 || joined) {
			if (mode == 0)
				joined = ErrorLog.isNotEmpty(tip);
			tip = joined ? tip + "<br>" + convertedTip : convertedTip;
		}
		out.append(tip);
		out.append("</html>");
		return out.toString();
	}

}
