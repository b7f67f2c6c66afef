package jalrotor;

//SHELL
public class AccountSourceFilter {
}
