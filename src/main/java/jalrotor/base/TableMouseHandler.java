package jalrotor.base;

//SHELL
public class TableMouseHandler {
}
