package jalrotor.portfolio;

//SHELL
public class SeparatorLabel {
}
