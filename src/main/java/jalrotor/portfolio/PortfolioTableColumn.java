package jalrotor.portfolio;

//SHELL
public class PortfolioTableColumn {
}
