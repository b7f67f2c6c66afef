package jalrotor;

//SHELL
public class AccountSpec {
}
