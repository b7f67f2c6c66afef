package jalrotor;

//SHELL
public class AccountEvent {
}
