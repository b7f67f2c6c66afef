package jalrotor.balance;

//SHELL
public class AccountAttributes {
}
