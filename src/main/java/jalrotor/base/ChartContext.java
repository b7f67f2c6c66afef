package jalrotor.base;

//SHELL
public class ChartContext {
}
