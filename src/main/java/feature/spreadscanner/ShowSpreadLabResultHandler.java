/*
 * Receives a contract and passes a ShowSpreadLabTask to ErrorLog.runOnEdt; that task opens the
 * spread lab with the stored action, session and parent component.
 */
package feature.spreadscanner;

import java.awt.Component;

import jclient.AppContext;
import jclient.MarketDataContract;

import jutils.ErrorLog;

import trader.common.data.ContractReceiver;

class ShowSpreadLabResultHandler implements ContractReceiver {

	final AppContext session;

	final Component parent;

	final ShowSpreadLabAction action;

	ShowSpreadLabResultHandler(ShowSpreadLabAction action,AppContext session, Component parent) {
		this.action = action;
		this.session = session;
		this.parent = parent;
	}

	@Override
	public void onDataReceived(MarketDataContract contract) {
		ErrorLog.runOnEdt(new ShowSpreadLabTask(this, contract));
	}

}
