package jalrotor;

//SHELL
public class AccountWindow {
}
