package jalrotor.base;

//SHELL
public class AccountCellRenderer {
}
