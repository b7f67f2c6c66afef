package jalrotor;

//SHELL
public class AccountButtons {
}
