package jalrotor;

//SHELL
public class CellRenderer {
}
