package jalrotor;

//SHELL
public class AccountChangeEvent {
}
