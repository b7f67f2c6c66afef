package jalrotor;

//SHELL
public class AccountColumn {
}
