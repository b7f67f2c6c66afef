package belvalio.chart;

//SHELL
public class TwsAxisMarker {
}
