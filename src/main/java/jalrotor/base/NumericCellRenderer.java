package jalrotor.base;

//SHELL
public class NumericCellRenderer {
}
