package jalrotor.position;

//SHELL
public class PositionGroup {
}
