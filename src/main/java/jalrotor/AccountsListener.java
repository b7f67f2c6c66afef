package jalrotor;

//SHELL
public class AccountsListener {
}
