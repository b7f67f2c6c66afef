package jalrotor.trades;

//SHELL
public class EventHandler {
}
