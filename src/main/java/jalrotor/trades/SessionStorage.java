package jalrotor.trades;

//SHELL
public class SessionStorage {
}
