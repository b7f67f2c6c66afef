package jalrotor.models;

//SHELL
public class AccountService {
}
