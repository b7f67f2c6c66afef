package solleza.update;

import solleza.data.DataBar;
import solleza.settings.ChartSettings;
import solleza.settings.PriceSource;

import jclient.MarketDataContract;

/**
 * One observation of the bars of a contract and price source: it receives each bar that the
 * bar subscription delivers between start and stop.
 */
public interface BarObserver
{
	MarketDataContract getContract();

	ChartSettings getSettings();

	PriceSource getPriceSource();

	boolean isVolumeEnabled();

	boolean isEnabled();

	boolean isDisabled();

	void start();

	void onBar(DataBar bar);

	void stop();

	/**
	 * Whether the observed bars are shorter than a day; by default the price source's answer.
	 */
	default boolean isIntraday()
	{
		return getPriceSource().isIntraday();
	}
}
