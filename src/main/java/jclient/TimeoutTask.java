/*
 * Calls onTimeout on its observer when run. The timeout value is used only in the descriptive
 * text, along with the contract id and the client.
 */
package jclient;

/** Tells a MomentaryObserver that its time is up. */
class TimeoutTask implements Runnable {
	final MomentaryObserver f;
	final int timeout;
	
	TimeoutTask(MomentaryObserver f, int timeout) {
		this.f = f;
		this.timeout = timeout;
	}
	
	@Override
	public void run() {
		f.onTimeout();
	}

	@Override
	public String toString() {
		return "MomentaryObserverTimeout conid:" + MomentaryObserver.contractOf(f).getConid() + " time:" + timeout + " client:" + MomentaryObserver.clientOf(f);
	}
}
