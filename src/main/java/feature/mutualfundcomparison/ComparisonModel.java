package feature.mutualfundcomparison;

import java.awt.Color;

import javax.swing.text.Document;

import jclient.MarketDataContract;

import veldaren.wintab.WintabEventListener;

/**
 * What the comparison panel shows: the selected fund, the amount invested in it, the three
 * compared series with their colors and the fund's details.
 */
public interface ComparisonModel {
	MarketDataContract getSelectedContract();

	double getInvestmentAmount();

	/** Compares the amount from now on. */
	void setInvestmentAmount(double amount);

	/** The direct comparison. */
	FundSnapshot getFirstSeries();

	/** The comparison with exchange traded funds. */
	FundSnapshot getSecondSeries();

	/** The hybrid comparison. */
	FundSnapshot getThirdSeries();

	Color getFirstColor();

	Color getSecondColor();

	Color getThirdColor();

	/** The text of the fund's details. */
	Document getFundInfo();

	void addListener(WintabEventListener listener);

	void removeListener(WintabEventListener listener);
}
