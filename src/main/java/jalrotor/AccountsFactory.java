package jalrotor;

//SHELL
public class AccountsFactory {
}
