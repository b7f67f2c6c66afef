package solleza.misc;

import belvalio.chart.TwsGraphSettings;

/**
 * A chart series as the renderers see it: its graph settings.
 */
public interface SeriesInfo
{
	TwsGraphSettings getSettings();
}
