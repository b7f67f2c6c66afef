package belvalio;

//SHELL
public class IPortfolioAction {
}
