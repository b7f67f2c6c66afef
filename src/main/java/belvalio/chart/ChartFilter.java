package belvalio.chart;

import com.ib.chart.ChartWindow;
import com.ib.chart.gui.ChartContentPanel;

/**
 * A condition that the subcharts of a chart window are selected by.
 */
public interface ChartFilter
{
	/** Whether the subchart of the window meets the condition. */
	boolean accepts(ChartContentPanel subchart, ChartWindow window);
}
