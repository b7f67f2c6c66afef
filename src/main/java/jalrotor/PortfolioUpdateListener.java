package jalrotor;

//SHELL
public class PortfolioUpdateListener {
}
