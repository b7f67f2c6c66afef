package jalrotor.trades;

//SHELL
public class StorageEntry {
}
