package jalrotor.position;

//SHELL
public class AccountPosition {
}
