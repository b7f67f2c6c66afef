package jalrotor;

//SHELL
public class AccountSelectorPanel {
}
