package belvalio;

//SHELL
public class PortfolioAggregation {
}
