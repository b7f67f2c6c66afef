package jalrotor;

//SHELL
public class PortfolioModel {
}
