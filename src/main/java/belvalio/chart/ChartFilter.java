package belvalio.chart;

//SHELL
public class ChartFilter {
}
