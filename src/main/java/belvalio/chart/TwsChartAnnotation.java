package belvalio.chart;

//SHELL
public class TwsChartAnnotation {
}
