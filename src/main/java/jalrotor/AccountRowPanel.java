package jalrotor;

//SHELL
public class AccountRowPanel {
}
