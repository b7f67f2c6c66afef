/*
 * Portfolio column showing average cost. The cost basis total of a row, or of its summary, is
 * converted to a price for the row's instrument type and drawn with the shared price renderer. The
 * account's average-price setting chooses the as_average flag, and tooltips show the formatted
 * cost basis with an optional converted price.
 */
package jalrotor.portfolio;

import feature.configure.data_holders.avgprice.AveragePrice;

import norrivio.attribs.holder.LimitPriceHolder;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.math.RoundingMode;

import javax.swing.table.TableCellRenderer;

import talrenex.calc.Amount;

import jtable.basic.ClientTableModel;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

public class AverageCostColumn extends PortfolioTableColumn {
	
	AverageCostColumn()
	{
		super(TimeTagLabels.AVG_COST, TimeTagLabels.AVG_COST_TIP, 8, 30);
	}
	
	@Override
	public TableCellRenderer getRenderer(ClientTableModel model) {
		return priceRenderer;
	}
	
	@Override
	public String getCellToolTip(ClientTableModel model, Object r, MouseEvent e)
	{
		int mode = PortfolioRow.debugMode;
		PortfolioRow row = getRow(r);
		Amount totalCost = row.getCostBasis();
		// With debugMode zero, a null or empty cost basis gives no tooltip.
		if (mode == 0 && totalCost == null)
			return null;
		if (totalCost.isEmpty())
			return null;
		String tip = super.formatPriceTip(totalCost.getValue(), row.getCurrency());
		// Long positions with a positive cost round up and all others round down; e.g. position
		// 100 with cost 2500 rounds up, while position -100 rounds down.
		String convertedTip = formatConvertedPrice(row, totalCost.getValue(), null, false, false,
				(row.getPosition() > 0 && (mode != 0 || totalCost.getValue() > 0)) ? RoundingMode.UP : RoundingMode.DOWN);
		// the converted price is appended on a new line when both texts are present
		boolean joined = ErrorLog.isNotEmpty(convertedTip);
		// With debugMode zero, an empty converted text returns the plain tip alone, and an empty
		// plain tip returns the converted text alone.
		if (mode != 0 || joined) {
			if (mode == 0)
				joined = ErrorLog.isNotEmpty(tip);
			tip = joined ? tip + "\n" + convertedTip : convertedTip;
		}
		return tip;
	}

	@Override
	protected void fillCell(ClientTableModel model, Object r, Component c, boolean isSelected, boolean cellHasFocus) {
		int mode = PortfolioRow.debugMode;
		PortfolioRow row = getRow(r);
		Amount avgTotalCost = row.getCostBasis();
		// With debugMode zero, a null or empty cost basis leaves the cell unfilled.
		if (mode == 0 && avgTotalCost == null) 
			return;
		if (mode == 0 && avgTotalCost.isEmpty()) {
			return;
		}
		double averageCost = avgPrice(row, avgTotalCost.getValue());
		// Same rule as in the tooltip, but tested on the converted price rather than on the raw
		// total.
		RoundingMode rounding = (row.getPosition() > 0 && (mode != 0 || averageCost > 0)) ? RoundingMode.UP : RoundingMode.DOWN;
		boolean as_average = mustUseAsAverage(row);
		setPrice(r, averageCost, c, as_average, rounding);
	}

	@Override
	protected void fillSummaryCell(ClientTableModel model, Object r, Component c, boolean isSelected, boolean cellHasFocus) {
		int mode = PortfolioRow.debugMode;
		PortfolioRow row = getRow(r);
		// Summary rows read the summary's cost basis, while position and account settings still
		// come from the row itself.
		Amount avgTotalCost = row.getSummary().getCostBasis();
		if (mode == 0 && avgTotalCost.isEmpty()) {
			return;
		}
		double averageCost = avgPrice(row, avgTotalCost.getValue());
		RoundingMode rounding = (row.getPosition() > 0 && (mode != 0 || averageCost > 0)) ? RoundingMode.UP : RoundingMode.DOWN;
		boolean as_average = mustUseAsAverage(row);
		setPrice(r, averageCost, c, as_average, rounding);
	}

	@Override
	protected String getSummaryToolTip(ClientTableModel model, Object r, MouseEvent e)
	{
		PortfolioRow row = getRow(r);
		Amount avgTotalCost = row.getSummary().getCostBasis();
		return super.formatPriceTip(avgTotalCost.getValue(), row.getCurrency());
	}

	private double avgPrice(PortfolioRow row, double total_price)
	{
		return LimitPriceHolder.toPrice(total_price, row.getInstrumentType());
	}

	private boolean mustUseAsAverage(PortfolioRow row)
	{
		boolean avgEnabled = AveragePrice.isEnabled(row.getAccountKey());
		// With debugMode zero, the flag is the inverse of the setting, so an account with
		// averaging enabled yields false.
		return PortfolioRow.debugMode != 0 ? avgEnabled : !avgEnabled;
	}

	@Override
	protected boolean isSignColored(double value, String currencyCode) {
		return false;
	}

}
