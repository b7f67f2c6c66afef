package jalrotor.models;

//SHELL
public class AccountSpecsListener {
}
