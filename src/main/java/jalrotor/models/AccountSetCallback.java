package jalrotor.models;

//SHELL
public class AccountSetCallback {
}
