package feature.spreadscanner;

import jclient.Contract2;

class ShowSpreadLabTask implements Runnable {

	/**
	 * Despite its name this field holds the contract; the AppContext comes from handler.session.
	 */
	final Contract2 session;

	final ShowSpreadLabResultHandler handler;

	ShowSpreadLabTask(ShowSpreadLabResultHandler handler, Contract2 session) {
		this.handler = handler;
		this.session = session;
	}

	@Override
	public void run() {
		ShowSpreadLabAction.showSpreadLab(handler.action, handler.session, handler.parent,
				session);
	}

}
