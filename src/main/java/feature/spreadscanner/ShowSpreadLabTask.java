/*
 * Calls ShowSpreadLabAction.showSpreadLab with the handler's action, session and parent plus the
 * received contract, which is held in the field named session.
 */
package feature.spreadscanner;

import jclient.MarketDataContract;

class ShowSpreadLabTask implements Runnable {

	final MarketDataContract session;

	final ShowSpreadLabResultHandler handler;

	ShowSpreadLabTask(ShowSpreadLabResultHandler handler, MarketDataContract session) {
		this.handler = handler;
		this.session = session;
	}

	@Override
	public void run() {
		ShowSpreadLabAction.showSpreadLab(handler.action, handler.session, handler.parent,
				session);
	}

}
