package trader.option;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.MarketDataContract;
import jclient.Instrument;

import trader.common.OrderList;

/**
 * The instruments that an option trader page shows, the first being the selected one. Listeners
 * hear each change.
 */
public class InstrumentSelection {
	private final List<Instrument> m_instruments = new CopyOnWriteArrayList<>();
	private final List<ChangeListener> m_listeners = new CopyOnWriteArrayList<>();

	public List<Instrument> getInstruments() {
		return new ArrayList<>(m_instruments);
	}

	/** The instruments that are contracts, in order, as the option chain reads them. */
	public List<MarketDataContract> getContracts() {
		List<MarketDataContract> contracts = new ArrayList<>();
		for (Instrument instrument : m_instruments) {
			if (instrument instanceof MarketDataContract) {
				contracts.add((MarketDataContract) instrument);
			}
		}
		return contracts;
	}

	/** The selected contracts as an order list; null while none is selected. */
	public OrderList getOrders() {
		List<MarketDataContract> contracts = getContracts();
		return contracts.isEmpty() ? null : new OrderList(contracts);
	}

	/** The selected instrument, the first; null while there is none. */
	public Instrument getCurrent() {
		return m_instruments.isEmpty() ? null : m_instruments.get(0);
	}

	/** Adds the instruments that are not shown yet, after the others. */
	public void add(List<? extends Instrument> instruments) {
		boolean changed = false;
		for (Instrument instrument : instruments) {
			if (instrument != null && !m_instruments.contains(instrument)) {
				m_instruments.add(instrument);
				changed = true;
			}
		}
		if (changed) {
			fireChanged();
		}
	}

	/** Makes the instrument the selected one, the first, keeping the others after it. */
	public void select(Instrument instrument) {
		if (instrument == null || !m_instruments.isEmpty() && m_instruments.get(0).equals(instrument)) {
			return;
		}
		m_instruments.remove(instrument);
		m_instruments.add(0, instrument);
		fireChanged();
	}

	public void remove(List<? extends Instrument> instruments) {
		if (m_instruments.removeAll(instruments)) {
			fireChanged();
		}
	}

	public void clear() {
		if (!m_instruments.isEmpty()) {
			m_instruments.clear();
			fireChanged();
		}
	}

	public void addListener(ChangeListener listener) {
		m_listeners.add(listener);
	}

	public void removeListener(ChangeListener listener) {
		m_listeners.remove(listener);
	}

	/** Tells the one listener the instruments as they are, as if they changed. */
	public void update(ChangeListener listener) {
		listener.stateChanged(new ChangeEvent(this));
	}

	/** Tells the listeners that the instruments changed, or should be shown again. */
	public void fireChanged() {
		ChangeEvent event = new ChangeEvent(this);
		for (ChangeListener listener : m_listeners) {
			listener.stateChanged(event);
		}
	}
}
