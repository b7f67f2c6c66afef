package jalrotor.base;

//SHELL
public class ShowTickerAction {
}
