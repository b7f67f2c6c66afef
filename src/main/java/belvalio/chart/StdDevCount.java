package belvalio.chart;

//SHELL
public class StdDevCount {
}
