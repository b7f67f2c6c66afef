package scanner.sidecar.vehicle;

import scanner.histogram.ScanHistogramResponse;

/**
 * A task runnable to update the data in histogram
 *
 */
class ResponseApplyTask implements Runnable {
	/** The info to process */
	final ScanHistogramResponse response;

	/** The callback that drives this task */
	final HistogramCallback owner;

	/** 
	 * Create a new task for the callback and the received response 
	 * @param	owner		The owning task
	 * @param	response	The response to apply
	 */
	ResponseApplyTask(HistogramCallback owner, ScanHistogramResponse response) {
		this.owner = owner;
		this.response = response;
	}

	/** 
	 * Run this task
	 */
	@Override
	public void run() {
		// Set the response in our local binding
		RangeFilterPanel.getHistogram(this.owner.owner).showResponse(this.response);
		// The histogram is shown and activated before the bounds are stored.
		RangeFilterPanel.getHistogram(this.owner.owner).setActive(true);
		RangeFilterPanel.setStartValue(this.owner.owner, this.response.getLowerBound());
		RangeFilterPanel.setEndValue(this.owner.owner, this.response.getUpperBound());
		
		// The field texts are refreshed after both bounds are set so they show the response's
		// range, and the values are refreshed last.
		RangeFilterPanel.refreshFieldTexts(this.owner.owner);
		this.owner.owner.refreshValues();
	}
}
