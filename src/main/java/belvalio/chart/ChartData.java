package belvalio.chart;

//SHELL
public class ChartData {
}
