package jalrotor;

//SHELL
public class TableToolbarTarget {
}
