package jalrotor.portfolio;

//SHELL
public class PortfolioTableModel {
}
