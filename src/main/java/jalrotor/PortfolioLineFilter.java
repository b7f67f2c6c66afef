package jalrotor;

//SHELL
public class PortfolioLineFilter {
}
