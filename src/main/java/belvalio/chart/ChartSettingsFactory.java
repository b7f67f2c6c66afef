package belvalio.chart;

import cybezo.settings.ChartWindowConfig;

import jclient.MarketDataContract;

import solleza.settings.PriceSources;

/**
 * Creates the settings of a new chart: one main graph of the contract's default price source.
 */
public final class ChartSettingsFactory
{
	private ChartSettingsFactory()
	{
	}

	/** The window's own flag is bound to the settings later, by its ChartSettingBinding. */
	public static TwsChartSettings create(MarketDataContract contract, ChartWindowConfig windowConfig)
	{
		TwsChartSettings settings = new TwsChartSettings(contract);
		TwsGraphSettings graph = new TwsGraphSettings(contract, PriceSources.getDefaultSource(contract));
		settings.getGraphSettingsMap().put(TwsGraphSettings.createKey(contract, graph.getPriceSource()), graph);
		return settings;
	}
}
