package jalrotor;

//SHELL
public class PortfolioType {
}
