package trader.common.chart;

import com.ib.chart.charting.gui.ChartViewType;

/**
 * What a chart shows: the kind of view it is.
 */
public interface ChartInfo
{
    ChartViewType getViewType();
}
