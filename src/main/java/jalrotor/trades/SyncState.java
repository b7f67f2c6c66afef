package jalrotor.trades;

//SHELL
public class SyncState {
}
