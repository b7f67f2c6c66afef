package com.ib.chart.settings.gui;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

import solleza.settings.PriceSource;
import jclient.AppContext;
import jclient.MarketDataContract;
import belvalio.chart.ChartSettings;
import trader.common.PopupException;

/**
 * Base class for implementations of <code>SettingsPanel</code>
 */
public abstract class SettingsPanelBase implements SettingsPanel {
	
	/** Empty 5px border. */
	protected static final Border emptyBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);

	/**
	 * The instance initializer sets this to true before any constructor body runs, so panels start
	 * enabled.
	 */
	private boolean enabled;

	/**
	 * Every guard in these classes that tests checkFlag runs only while it is false, its default.
	 * Setting it true skips those null, empty and range checks.
	 */
	public static boolean checkFlag;

	/* (non-Javadoc)
	 * @see SettingsPanel#setEnabled(boolean)
	 */
	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	/* (non-Javadoc)
	 * @see SettingsPanel#getEnabled()
	 */
	@Override
	public boolean getEnabled() {
		return enabled;
	}
	
	{ enabled = true; }
	
	/**
	 * get the shared instance of AppContext
	 */
	protected static AppContext getSharedInstance() {
		return AppContext.getInstance();
	}
	
	/* (non-Javadoc)
	 * @see SettingsPanel#close()
	 */
	@Override
	public void close() {
	}

	/* (non-Javadoc)
	 * @see SettingsPanel#reset()
	 */
	@Override
	public void reset() {
	}
	
	/* (non-Javadoc)
	 * @see SettingsPanel#refresh()
	 */
	@Override
	public void refresh() {
	}

	/* (non-Javadoc)
	 * @see SettingsPanel#validate()
	 */
	@Override
	public void validate() throws PopupException {
	}
	
	/* (non-Javadoc)
	 * @see SettingsPanel#isApplicable(MarketDataContract, PriceSource)
	 */
	@Override
	public boolean isApplicable(MarketDataContract contract, PriceSource priceSource) {
		// Defaults to false, so a subclass reports itself applicable only by overriding this.
		return false;
	}
	
	/* (non-Javadoc)
	 * @see SettingsPanel#applyChartSettings(belvalio.chart.ChartSettings)
	 */
	@Override
	public void applyChartSettings(ChartSettings chartSettings) {

	}

	/* (non-Javadoc)
	 * @see SettingsPanel#updateSettings(solleza.settings.PriceSource)
	 */
	@Override
	public void updateSettings(PriceSource priceSource) {

	}

	@Override
	public String toString() {
		// The panel is listed under its title wherever it is rendered through toString.
		return getTitle();
	}
}
