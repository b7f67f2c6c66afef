package jalrotor;

//SHELL
public class AccountRowRenderer {
}
