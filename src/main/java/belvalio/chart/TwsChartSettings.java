package belvalio.chart;

//SHELL
public class TwsChartSettings {
}
