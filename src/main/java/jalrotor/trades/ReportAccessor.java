package jalrotor.trades;

//SHELL
public class ReportAccessor {
}
