package trader.option.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import elrelin.SecDef;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.ContractDirectory;

import jfix.InstrumentDetails;
import jfix.OptionRight;
import jfix.SecDefRequest;

import trader.option.OptionContext;

/**
 * The options of the underlying that an option chain view shows. The chain is asked of the
 * server when the view selects another underlying or refreshes; the listeners hear each answer
 * on the event thread.
 */
public class ChainData {
	private final OptionContext m_context;
	private final List<ChainDataListener> m_listeners = new CopyOnWriteArrayList<>();
	private volatile List<MarketDataContract> m_options = Collections.emptyList();
	private volatile MarketDataContract m_underlying;
	private volatile SecDefRequest m_request;

	public ChainData(OptionContext context) {
		m_context = context;
		context.setChainData(this);
	}

	public OptionContext getContext() {
		return m_context;
	}

	public void addListener(ChainDataListener listener) {
		m_listeners.add(listener);
	}

	public void removeListener(ChainDataListener listener) {
		m_listeners.remove(listener);
	}

	/** The underlying whose chain is shown, or null while none is. */
	public MarketDataContract getUnderlying() {
		return m_underlying;
	}

	/** The options of the chain, in the order the server listed them. */
	public List<MarketDataContract> getOptions() {
		return m_options;
	}

	public OptionDataSnapshot getSnapshot() {
		return new OptionDataSnapshot(m_options);
	}

	/**
	 * Shows the chain of the contract: of its underlying when it is an option itself. A contract
	 * without options, or none, empties the chain.
	 */
	public void load(MarketDataContract contract) {
		MarketDataContract underlying = contract != null && contract.isOption() ? contract.getUnderlying() : contract;
		if (MarketDataContract.isUndefined(underlying) || MarketDataContract.isInvalid(underlying)) {
			m_underlying = null;
			clear();
			return;
		}
		if (underlying != m_underlying) {
			m_underlying = underlying;
			m_options = Collections.emptyList();
			refresh();
		}
	}

	/** Asks the server for the chain of the underlying again. */
	public void refresh() {
		MarketDataContract underlying = m_underlying;
		if (underlying == null) {
			return;
		}
		SecDefRequest request = SecDefRequest.create(underlying.getSymbol(), InstrumentDetails.OPTION, null, underlying.getConid());
		m_request = request;
		AppContext.getInstance().requestSecDefs(request, underlying.getSymbol(),
				event -> onChain(request, underlying, event.getResults()));
	}

	/** Drops the options; the listeners hear of it. */
	public void clear() {
		m_request = null;
		m_options = Collections.emptyList();
		fireRefreshed();
	}

	/** The filters changed: the listeners show the chain again. */
	public void filtersChanged() {
		fireRefreshed();
	}

	private void onChain(SecDefRequest request, MarketDataContract underlying, List<SecDef> results) {
		if (request != m_request) {
			return;
		}
		ContractDirectory directory = AppContext.getInstance().getContracts();
		List<MarketDataContract> options = new ArrayList<>();
		for (SecDef def : results) {
			if (def.getId() == 0 || SecDef.isExcluded(def)) {
				continue;
			}
			MarketDataContract option = directory.create(def);
			option.setOptionTerms(def.getExpiry(), def.getStrike(), OptionRight.fromChar(def.getRight()), null);
			option.setUnderlying(underlying);
			options.add(option);
		}
		m_options = options;
		fireRefreshed();
	}

	private void fireRefreshed() {
		Runnable notify = () -> {
			for (ChainDataListener listener : m_listeners) {
				listener.refreshed(0);
			}
		};
		if (SwingUtilities.isEventDispatchThread()) {
			notify.run();
		} else {
			SwingUtilities.invokeLater(notify);
		}
	}
}
