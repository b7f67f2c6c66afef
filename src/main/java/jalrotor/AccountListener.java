package jalrotor;

//SHELL
public class AccountListener {
}
