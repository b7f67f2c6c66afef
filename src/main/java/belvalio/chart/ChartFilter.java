package belvalio.chart;

/**
 * A condition that the subcharts of a chart window are selected by.
 */
public interface ChartFilter
{
}
