package jalrotor.portfolio;

//SHELL
public class PortfolioUiState {
}
