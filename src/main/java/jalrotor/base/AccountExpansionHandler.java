package jalrotor.base;

//SHELL
public class AccountExpansionHandler {
}
