package belvalio.chart;

//SHELL
public class TwsGraphSettings {
}
