package jalrotor;

//SHELL
public class PortfolioListener {
}
