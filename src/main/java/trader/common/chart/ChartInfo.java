package trader.common.chart;

public class ChartInfo {
}
