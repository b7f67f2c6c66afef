package belvalio.chart;

//SHELL
public class SpreadChartData {
}
