/*
 * Logs each filter selection as a list, so A and B are written as [A, B].
 */
package trader.option.gui;

import java.util.Arrays;

import jutils.ErrorLog;

final class LoggingListener implements ChainFilterListener {
	@Override
	public void selectionChanged(Object[] selected) {
		ErrorLog.log("" + Arrays.asList(selected));
	}
}
