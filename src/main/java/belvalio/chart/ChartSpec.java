package belvalio.chart;

//SHELL
public class ChartSpec {
}
