/*
 * Runnable that rebuilds the portfolio view panel's layout each time it runs.
 */
package portfolio.view;

class RefreshAllTask implements Runnable {
	final PortfolioViewPanel view;
	
	RefreshAllTask(PortfolioViewPanel owner) {
		view = owner;
	}
	
    @Override public void run() {
        view.rebuildLayout();
    }
}
