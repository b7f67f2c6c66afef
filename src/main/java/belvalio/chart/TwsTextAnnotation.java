package belvalio.chart;

//SHELL
public class TwsTextAnnotation {
}
