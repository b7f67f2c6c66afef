package jcolumn;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.allocation.ChameleonAllocationHandler;
import app.allocation.AllocationDetails;

import jalrotor.models.Callback;

import jclient.ClientContext;
import jclient.Quote;

import jfa.allocations.AllocationParams;

/**
 * The Chameleon allocation group of the row's order. The allocation details of the order's
 * account are asked for once a row shows the order; when they arrive, the row's allocation is
 * brought up to date and the row is drawn again.
 */
public class ChameleonAllocationColumn extends Column {
	private final ChameleonAllocationHandler m_handler = new ChameleonAllocationHandler();
	private final Set<ClientContext> m_requested = Collections.newSetFromMap(new WeakHashMap<ClientContext, Boolean>());
	private final Map<ClientContext, String> m_requestedAccount = new WeakHashMap<ClientContext, String>();

	public ChameleonAllocationColumn() {
		super(9131);
		setHeaderName("Chameleon Allocation");
	}

	@Override
	protected Object getDisplayValue(ClientContext row) {
		Quote quote = row.getQuote();
		if (Quote.isEmpty(quote) || quote.getAccount() == null) {
			return null;
		}
		String account = quote.getAccount().getCode();
		if (!account.equals(m_requestedAccount.put(row, account))) {
			m_requested.remove(row);
		}
		if (!m_handler.hasHandler(account) && m_requested.add(row)) {
			final AllocationExecuteListener listener = new AllocationExecuteListener(this, row, quote);
			m_handler.addInfoListener(account, new Callback<AllocationDetails>() {
				@Override
				public void execute(AllocationDetails details) {
					listener.execute(details);
				}
			});
		}
		AllocationParams params = m_handler.getParams(quote);
		return params == null ? null : params.getGroup();
	}

	/** The allocation details of the order's account arrived: the row, if it still shows the order, is brought up to date. */
	void applyOutcome(Object context, Quote quote) {
		if (context instanceof ClientContext && ((ClientContext) context).getQuote() == quote) {
			m_handler.refresh((ClientContext) context);
			((ClientContext) context).refresh();
		}
	}
}
