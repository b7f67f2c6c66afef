package jalrotor.trades;

//SHELL
public class TradeEventStorage {
}
