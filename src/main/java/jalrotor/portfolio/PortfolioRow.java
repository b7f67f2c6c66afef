package jalrotor.portfolio;

//SHELL
public class PortfolioRow {
}
