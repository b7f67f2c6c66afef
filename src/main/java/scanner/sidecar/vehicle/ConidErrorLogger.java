/*
 * Runnable that logs a failure to get ec for the holder's conid value, together with the debug
 * text, and then refreshes the holder's owner through DataRefresher.
 */
package scanner.sidecar.vehicle;

import jutils.ErrorLog;

class ConidErrorLogger implements Runnable {
	final DataCallback conidHolder;
	final String debugInfo;


	ConidErrorLogger(DataCallback conidHolder, String debugInfo) {
		this.conidHolder = conidHolder;
		this.debugInfo = debugInfo;
	}

	@Override
	public void run() {
		ErrorLog.error("Error: Unable to get ec in ConidSelectionComponent for conid=" + conidHolder.value + "; debugInfo=" + debugInfo);
		DataRefresher.refresh(conidHolder.owner);
	}

}
