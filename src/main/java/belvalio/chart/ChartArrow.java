package belvalio.chart;

//SHELL
public class ChartArrow {
}
