package jalrotor;

//SHELL
public class PlotContainer {
}
