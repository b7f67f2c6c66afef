package jalrotor.portfolio;

/**
 * Shows the portfolio table's values anew.
 */
class SnapshotManager {
	static void refresh(PortfolioTable table) {
		table.repaint();
	}
}
