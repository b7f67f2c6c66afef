package jalrotor;

//SHELL
public class AccountStateListener {
}
