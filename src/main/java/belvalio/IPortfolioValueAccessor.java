package belvalio;

//SHELL
public class IPortfolioValueAccessor {
}
