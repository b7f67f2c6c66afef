package jalrotor;

//SHELL
public class Account {
}
