/*
 * Runnable that clears the sidecar warning of its owning listener's controller by setting the
 * message to null.
 */
package feature.pb.ui.sidecar;

class ClearFilterRunnable implements Runnable {
	final ClearWarningListener owner;

	ClearFilterRunnable(ClearWarningListener clearWarningListener) {
		owner = clearWarningListener;
	}

	@Override
	public void run() {
		BacktestingOrderSidecar.setWarningMessage(owner.controller, (String) null);
	}
}
