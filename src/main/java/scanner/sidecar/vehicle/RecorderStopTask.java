/*
 * Runnable that switches search recording off; showSelectionDialog queues it after showing its
 * dialog.
 */
package scanner.sidecar.vehicle;

import feature.search.recorder.SearchRecorder;

class RecorderStopTask implements Runnable {

	final FilterSelectionPanel owner;


	RecorderStopTask(FilterSelectionPanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		SearchRecorder.getInstance().setRecording(false);
	}

}
