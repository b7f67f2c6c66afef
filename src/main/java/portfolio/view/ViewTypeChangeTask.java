/*
 * Runnable that tells the view panel that the view type changed, when run.
 */
package portfolio.view;

class ViewTypeChangeTask implements Runnable {
	final PortfolioViewPanel view;
	
	ViewTypeChangeTask(PortfolioViewPanel owner) {
		view = owner;
	}
	
    @Override public void run() {
        view.onViewTypeChanged();
    }
}
