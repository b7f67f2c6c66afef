package jalrotor.trades;

//SHELL
public class TransferDispatcher {
}
