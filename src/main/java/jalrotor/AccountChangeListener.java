package jalrotor;

//SHELL
public class AccountChangeListener {
}
