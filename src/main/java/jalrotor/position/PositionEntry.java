package jalrotor.position;

//SHELL
public class PositionEntry {
}
