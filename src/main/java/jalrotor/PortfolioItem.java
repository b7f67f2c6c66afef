package jalrotor;

//SHELL
public class PortfolioItem {
}
