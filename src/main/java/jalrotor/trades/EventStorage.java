package jalrotor.trades;

//SHELL
public class EventStorage {
}
