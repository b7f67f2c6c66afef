package jalrotor.trades;

//SHELL
public class TradeRecordStorage {
}
