package jalrotor.base;

//SHELL
public class AccountTableModel {
}
