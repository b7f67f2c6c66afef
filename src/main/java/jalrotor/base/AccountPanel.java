package jalrotor.base;

//SHELL
public class AccountPanel {
}
