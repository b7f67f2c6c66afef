package jalrotor;

//SHELL
public class AccountInfoPanel {
}
