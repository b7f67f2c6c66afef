package scanner.sidecar.vehicle;

import jclient.MarketDataContract;

import jutils.ErrorLog;

import trader.common.data.ContractDetailsListener;

/**
 * Receives contract lookups for a {@link DataRefresher}.
 *
 */
class DataCallback implements ContractDetailsListener {
	/** The value to read */
	final String value;
	
	/** The owner */
	final DataRefresher owner;
	
	/**
	 * Initialize a new instance of this class
	 * @param	owner	The owner to set
	 * @param	value	The value to read
	 */
	DataCallback(DataRefresher owner, String value) {
		this.owner = owner;
		this.value = value;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void onContractDetails(final MarketDataContract results) {
		// Results are not applied on the calling thread; ModelUpdateTask is queued through
		// ErrorLog.invokeLater.
		ErrorLog.invokeLater(new ModelUpdateTask(this, results));
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void onError(final String errorMessage) {
		// Errors are deferred the same way, and the logger receives this callback along with the
		// message.
		ErrorLog.invokeLater(new ConidErrorLogger(this, errorMessage));
	}
}
