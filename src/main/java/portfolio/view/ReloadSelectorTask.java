/*
 * Runnable that saves the page source of the holder's view when run.
 */
package portfolio.view;

class ReloadSelectorTask implements Runnable {
    final ViewHolderTwo holder;
	
    ReloadSelectorTask(ViewHolderTwo h) {
		holder = h;
	}
	
    @Override public void run() {
		holder.view.getPageSource().save();
	}
}
