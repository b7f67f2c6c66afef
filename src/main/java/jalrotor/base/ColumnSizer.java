package jalrotor.base;

//SHELL
public class ColumnSizer {
}
