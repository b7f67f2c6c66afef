package trader.quotedetails;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Timer;

import jclient.record.ContractRecord;

/**
 * The entry that the quote details show. Its listeners hear when another entry is selected and
 * when the entry's data is to be shown again.
 */
public class QuoteDetailsModel {
	private final List<QuoteDetailsListener> m_listeners = new CopyOnWriteArrayList<QuoteDetailsListener>();
	private ContractRecord m_selected;

	public void addListener(QuoteDetailsListener listener) {
		m_listeners.add(listener);
	}

	public void removeListener(QuoteDetailsListener listener) {
		m_listeners.remove(listener);
	}

	/** The selected entry, or null. */
	public ContractRecord selectedEntry() {
		return m_selected;
	}

	/**
	 * Selects the entry; the listeners hear of it when it is another one. False for an entry
	 * without a contract, which the model does not take.
	 */
	public boolean selectEntry(ContractRecord entry) {
		if (ContractRecord.isNull(entry)) {
			return false;
		}
		if (entry != m_selected) {
			m_selected = entry;
			fire(new ContractEvent(ContractEvent.SELECTION));
		}
		return true;
	}

	/** Tells the listeners after the delay, in milliseconds, to show the entry's data again. */
	public void requestUpdate(int delay) {
		Timer timer = new Timer(delay, e -> fire(new ContractEvent(ContractEvent.UPDATE)));
		timer.setRepeats(false);
		timer.start();
	}

	private void fire(ContractEvent event) {
		for (QuoteDetailsListener listener : m_listeners) {
			listener.onContractEvent(event);
		}
	}
}
