package jalrotor;

//SHELL
public class AccountValue {
}
