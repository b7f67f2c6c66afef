package jalrotor;

//SHELL
public class AccountUpdate {
}
