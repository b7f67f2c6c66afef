package trader.common.chart;

/**
 * Is told when a chart changes.
 */
public interface ChartChangeListener
{
    void chartChanged(ChartInfo chart);
}
