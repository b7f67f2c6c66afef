package jalrotor.models;

//SHELL
public class ChartController {
}
