package jalrotor;

//SHELL
public class AccountBase {
}
