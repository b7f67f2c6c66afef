package jalrotor;

//SHELL
public class AccountBalance {
}
