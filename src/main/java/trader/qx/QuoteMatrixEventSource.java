package trader.qx;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.ModelEventSource;
import veldaren.wintab.WintabCallback;

/**
 * Tells the parts of a quote matrix tab about the changes of its model.
 */
public class QuoteMatrixEventSource implements ModelEventSource {

	private final QuoteMatrixTab tab;
	private final List<WintabCallback> callbacks = new CopyOnWriteArrayList<>();

	public QuoteMatrixEventSource(final QuoteMatrixTab tab) {
		this.tab = tab;
	}

	@Override
	public void addListener(final WintabCallback callback) {
		callbacks.add(callback);
	}

	@Override
	public void removeListener(final WintabCallback callback) {
		callbacks.remove(callback);
	}

	/** Passes the event to the listeners and to the tab's page. */
	public void fire(final ModelEvent event) {
		for (final WintabCallback callback : callbacks) {
			callback.onEvent(event);
		}
		tab.getContractPanel().modelChanged(event);
	}
}
