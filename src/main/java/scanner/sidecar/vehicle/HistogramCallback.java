package scanner.sidecar.vehicle;

import scanner.histogram.HistogramListener;
import scanner.histogram.ScanHistogramResponse;

import jutils.ErrorLog;

/**
 * Listener to notify when a histogram data has been retrieved
 */
class HistogramCallback implements HistogramListener {
	/** Owning callback object */
	final RangeFilterPanel owner;

	/**
	* Initialize a new instance of this class
	* @param owner	The owner to use
	*/
	HistogramCallback(RangeFilterPanel owner) {
		this.owner = owner;
	}

	/**
	 * A response from the histogram has been received
	 * @param response The response retrieved
	 */
	@Override
	public void onResponse(final ScanHistogramResponse response) {
		// The response is not applied here; ResponseApplyTask is queued through
		// ErrorLog.invokeLater and applies it to the owner.
		ErrorLog.invokeLater(new ResponseApplyTask(this, response));
	}
}
