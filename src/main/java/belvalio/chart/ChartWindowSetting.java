package belvalio.chart;

//SHELL
public class ChartWindowSetting {
}
