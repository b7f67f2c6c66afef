package belvalio.chart;

//SHELL
public class MarkerIterator {
}
