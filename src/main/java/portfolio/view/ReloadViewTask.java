/*
 * Runnable that saves the page source of the holder's view.
 */
package portfolio.view;

class ReloadViewTask implements Runnable {
    final ViewHolder holder;
	
    ReloadViewTask(ViewHolder h) {
		holder = h;
	}
	
    @Override public void run() {
		holder.view.getPageSource().save();
	}
}
