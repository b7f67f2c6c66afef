package jalrotor;

//SHELL
public class AccountIds {
}
