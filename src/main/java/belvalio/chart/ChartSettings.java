package belvalio.chart;

//SHELL
public class ChartSettings {
}
