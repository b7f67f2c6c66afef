/*
 * Passes each histogram response it receives to a HistogramUpdateTask, which is scheduled through
 * ErrorLog.invokeLater together with this forwarder.
 */
package scanner.sidecar.vehicle;

import jutils.ErrorLog;

import scanner.histogram.HistogramListener;
import scanner.histogram.ScanHistogramResponse;

class HistogramForwarder implements HistogramListener {

	final HistogramPanel owner;
	
	HistogramForwarder(HistogramPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void histogramReceived(final ScanHistogramResponse histogram) {
		ErrorLog.invokeLater(new HistogramUpdateTask(this, histogram));
	}
}
