package jalrotor;

//SHELL
public class AccountAdapter {
}
