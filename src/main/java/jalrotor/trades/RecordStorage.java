package jalrotor.trades;

//SHELL
public class RecordStorage {
}
