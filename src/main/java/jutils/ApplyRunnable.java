/*
 * When run, centers the processor's pending dialog through ErrorLog.center and then applies the
 * stored Request, in that order.
 */
package jutils;

class ApplyRunnable implements Runnable {
	public void run() {
		ErrorLog.center(RequestProcessor.pendingDialog(owner));
		RequestProcessor.applyRequest(owner, request);
	}

	ApplyRunnable(RequestProcessor requestProcessor, Request request) {
		owner = requestProcessor;
		this.request = request;
	}

	final RequestProcessor owner;
	final Request request;
}
