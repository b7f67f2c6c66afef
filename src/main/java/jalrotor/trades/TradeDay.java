package jalrotor.trades;

//SHELL
public class TradeDay {
}
