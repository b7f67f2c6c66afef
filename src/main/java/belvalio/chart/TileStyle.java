package belvalio.chart;

//SHELL
public class TileStyle {
}
