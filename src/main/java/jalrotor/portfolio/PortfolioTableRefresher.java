package jalrotor.portfolio;

/**
 * Shows the portfolio table's values anew.
 */
class PortfolioTableRefresher {
	static void refresh(PortfolioTable table) {
		table.repaint();
	}
}
