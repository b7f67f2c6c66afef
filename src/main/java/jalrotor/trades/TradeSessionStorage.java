package jalrotor.trades;

//SHELL
public class TradeSessionStorage {
}
