package jalrotor.trades;

//SHELL
public class StorageDispatcher {
}
