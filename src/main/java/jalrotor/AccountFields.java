package jalrotor;

//SHELL
public class AccountFields {
}
