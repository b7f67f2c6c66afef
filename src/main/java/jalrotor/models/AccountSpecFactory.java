package jalrotor.models;

//SHELL
public class AccountSpecFactory {
}
