package jalrotor.trades;

//SHELL
public class SyncListener {
}
