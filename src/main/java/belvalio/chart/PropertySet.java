package belvalio.chart;

//SHELL
public class PropertySet {
}
