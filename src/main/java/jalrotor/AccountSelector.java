package jalrotor;

//SHELL
public class AccountSelector {
}
