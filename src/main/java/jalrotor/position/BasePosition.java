package jalrotor.position;

//SHELL
public class BasePosition {
}
