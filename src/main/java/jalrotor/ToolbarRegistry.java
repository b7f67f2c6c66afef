package jalrotor;

//SHELL
public class ToolbarRegistry {
}
