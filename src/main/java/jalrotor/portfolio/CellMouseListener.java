package jalrotor.portfolio;

//SHELL
public class CellMouseListener {
}
