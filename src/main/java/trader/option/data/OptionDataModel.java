package trader.option.data;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import jclient.MarketDataContract;

/**
 * The contracts that an option trader shows, looked up by conid: the instruments of its pages
 * and the options of their chains. Its listeners hear when they change (property 0, the rows).
 */
public class OptionDataModel {
	private final Supplier<Collection<MarketDataContract>> m_contracts;
	private final List<OptionDataListener> m_listeners = new CopyOnWriteArrayList<>();

	public OptionDataModel(Supplier<Collection<MarketDataContract>> contracts) {
		m_contracts = contracts;
	}

	public void addListener(OptionDataListener listener) {
		m_listeners.add(listener);
	}

	public void removeListener(OptionDataListener listener) {
		m_listeners.remove(listener);
	}

	/** Whether a contract of the conid is shown. */
	public boolean hasContract(int conid) {
		for (MarketDataContract contract : m_contracts.get()) {
			if (contract != null && contract.getConid() == conid) {
				return true;
			}
		}
		return false;
	}

	public boolean hasConid(int conid) {
		return hasContract(conid);
	}

	/** Tells the listeners what changed. */
	public void fireDataChanged(int property) {
		for (OptionDataListener listener : m_listeners) {
			listener.onDataChanged(property);
		}
	}
}
