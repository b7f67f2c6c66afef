package jalrotor;

//SHELL
public class AccountListModel {
}
