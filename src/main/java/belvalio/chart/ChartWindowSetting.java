package belvalio.chart;

import java.io.Serializable;

/**
 * The saved settings of a chart window, kept with the window's content and handed to its views.
 */
public class ChartWindowSetting implements Serializable
{
	private static final long serialVersionUID = 1L;
}
