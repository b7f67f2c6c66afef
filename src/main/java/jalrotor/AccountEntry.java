package jalrotor;

//SHELL
public class AccountEntry {
}
