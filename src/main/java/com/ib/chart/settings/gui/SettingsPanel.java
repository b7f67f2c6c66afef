package com.ib.chart.settings.gui;

import solleza.settings.PriceSource;
import jclient.MarketDataContract;
import belvalio.chart.ChartSettings;
import trader.common.PopupException;

/**
 * One page of the chart settings dialog.
 */
public interface SettingsPanel {

	/** The page's title, as listed in the dialog. */
	String getTitle();

	void setEnabled(boolean enabled);

	boolean getEnabled();

	/** Releases what the page holds when the dialog closes. */
	void close();

	/** Puts the page's controls back to their defaults. */
	void reset();

	/** Shows the current settings again. */
	void refresh();

	/** Checks the entered values; the exception tells the user what is wrong. */
	void validate() throws PopupException;

	/** Whether the page applies to charts of the contract with the price source. */
	boolean isApplicable(MarketDataContract contract, PriceSource priceSource);

	/** Writes the page's values into the chart settings. */
	void applyChartSettings(ChartSettings chartSettings);

	/** Shows the settings that go with the price source. */
	void updateSettings(PriceSource priceSource);
}
