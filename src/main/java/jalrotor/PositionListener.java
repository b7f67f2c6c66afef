package jalrotor;

//SHELL
public class PositionListener {
}
