package jalrotor.trades;

//SHELL
public class TradeReportFeed {
}
