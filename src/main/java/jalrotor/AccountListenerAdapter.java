package jalrotor;

//SHELL
public class AccountListenerAdapter {
}
