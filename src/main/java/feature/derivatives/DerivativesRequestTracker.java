/*
 * Tracks one batch of security-definition requests. register records each key with its derivative
 * set as INIT. requestAll marks each key REQUESTED and sends it through the session's client with
 * a ContentRequestCallback. The static accessors let that callback reach the context, statuses and
 * results, and call checkFilled, which re-runs the delivery check.
 */
package feature.derivatives;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;

import jalrotor.models.Callback;

import jclient.AppContext;
import jclient.ContractKey;

import jfix.InstrumentDetails;
import jfix.InstrumentRef;

import elrelin.SecDefList;
import elrelin.ProcessEvent;

/**
 * Collects responses for the registered contract keys. When every registered key is FILLED, it
 * builds one SecDefList from the derivatives and passes it to the callback.
 */
public class DerivativesRequestTracker {

	/** Derivatives added to the delivered result */
	private final Collection<ContractSpec> derivatives;
	/** Responses by contract key */
	private final Map<ContractKey, ProcessEvent> results = new LinkedHashMap<ContractKey, ProcessEvent>();
	/** Requested keys and their derivatives */
	private final Map<ContractKey, SortedSet<ContractSpec>> contractSets = new ConcurrentHashMap<ContractKey, SortedSet<ContractSpec>>();
	/**
	 * Status per registered key: register sets INIT, requestAll sets REQUESTED, and delivery waits
	 * until every entry reads FILLED.
	 */
	private final Map<ContractKey, RequestStatus> requestStatuses = new ConcurrentHashMap<ContractKey, RequestStatus>();
	private final Callback<SecDefList> callback;
	private final ContractCache context;

	public DerivativesRequestTracker(ContractCache context, Collection<ContractSpec> derivatives, Callback<SecDefList> callback) {
		this.context = context;
		this.derivatives = derivatives;
		this.callback = callback;
	}

	private static AppContext getSession() {
		return AppContext.getInstance();
	}
	public void register(ContractKey key, SortedSet<ContractSpec> keySet) {
		contractSets.put(key, keySet);
		requestStatuses.put(key, RequestStatus.INIT);
	}

	void requestAll() {
		final AppContext session = getSession();
		for (final Map.Entry<ContractKey, SortedSet<ContractSpec>> statusEntry : contractSets.entrySet()) {
			requestStatuses.put(statusEntry.getKey(), RequestStatus.REQUESTED);
			session.getSecDefClient().request((InstrumentRef) statusEntry.getKey(), new ContentRequestCallback(this, statusEntry));
		}
		// Checked once after sending, so with no registered keys the empty status map counts as
		// filled and the callback runs immediately.
		deliverIfFilled();
	}

	private void deliverIfFilled() {
		// Starts true, so an empty map passes; any status other than FILLED makes it false for the
		// rest of the loop.
		boolean filled = true;
		for (final RequestStatus status : requestStatuses.values()) {
			filled = filled && status == RequestStatus.FILLED;
		}
		if (filled) {
			final SecDefList secDefs = new SecDefList();
			// The delivered list is built from the derivatives given at construction, not from the
			// stored responses; each spec adds itself to it.
			for (final ContractSpec features : derivatives) {
				features.addTo(secDefs);
			}
			callback.execute(secDefs);
		}
	}

	boolean isReady() {
		return context.getKey().getProductType() != InstrumentDetails.FUT;
	}

	/* Accessors for the request callback */

	static ContractCache getContext(DerivativesRequestTracker tracker) {
		return tracker.context;
	}

	static Map getRequestStatuses(DerivativesRequestTracker tracker) {
		return tracker.requestStatuses;
	}

	static void checkFilled(DerivativesRequestTracker tracker) {
		tracker.deliverIfFilled();
	}

	static Map getResults(DerivativesRequestTracker tracker) {
		return tracker.results;
	}

}
