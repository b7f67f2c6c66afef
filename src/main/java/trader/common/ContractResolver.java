package trader.common;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.ContractDirectory;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import trader.common.data.ContractsListener;

/**
 * Turns contract ids with their exchanges into the session's contracts.
 */
public final class ContractResolver {
	private ContractResolver() {
	}

	/**
	 * Looks the pairs up in the session's contracts and hands the ones it knows to the listener,
	 * in the order of the pairs. With later set, the listener is called on the event thread after
	 * the current event.
	 */
	public static void resolve(ArConidExchangePair pairs, boolean later, final ContractsListener listener) {
		final MarketDataContract[] contracts = lookup(pairs);
		if (later) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					listener.onSymbolsLoaded(contracts);
				}
			});
		} else {
			listener.onSymbolsLoaded(contracts);
		}
	}

	static MarketDataContract[] lookup(ArConidExchangePair pairs) {
		List<MarketDataContract> result = new ArrayList<MarketDataContract>();
		ContractDirectory directory = AppContext.isInitialized() ? AppContext.getInstance().contractLookup() : null;
		for (int i = 0; directory != null && i < pairs.size(); i++) {
			ConidExchangePair pair = pairs.get(i);
			MarketDataContract contract = directory.find(pair.getConid());
			if (contract != null) {
				result.add(contract);
			}
		}
		return result.toArray(new MarketDataContract[result.size()]);
	}
}
