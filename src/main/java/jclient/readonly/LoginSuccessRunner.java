/*
 * After a successful trading login, closes the panel, tells the read-only manager, then runs each
 * queued afterLogin task in insertion order.
 */
package jclient.readonly;

class LoginSuccessRunner implements Runnable {
	final TradingLoginWindow window;

	LoginSuccessRunner(TradingLoginWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		TradingLoginWindow.panelOf(this.window).dispose();
		ReadOnlyManager.getInstance().onTradingLoginSuccess();
		for (Runnable r : TradingLoginWindow.afterLoginOf(this.window)) {
			r.run();
		}
	}
}
