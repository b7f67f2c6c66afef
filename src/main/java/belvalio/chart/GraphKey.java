package belvalio.chart;

//SHELL
public class GraphKey {
}
