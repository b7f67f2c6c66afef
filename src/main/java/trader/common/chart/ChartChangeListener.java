package trader.common.chart;

public interface ChartChangeListener {
}
