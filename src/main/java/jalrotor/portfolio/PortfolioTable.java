package jalrotor.portfolio;

//SHELL
public class PortfolioTable {
}
