package trader.alert;

import java.util.concurrent.atomic.AtomicInteger;

import trader.alert.data.Alert;
import trader.alert.data.AlertSpec;
import trader.common.factory.ToolWindow;

/**
 * Makes the alerts of the session, each with its own id.
 */
public class AlertFactory implements ToolWindow {
	private final AtomicInteger m_nextId = new AtomicInteger(1);

	public Alert createAlert(AlertSpec spec) {
		return new Alert(m_nextId.getAndIncrement(), spec);
	}
}
