/*
 * Receives model events from the tab framework and forwards each ProbLabModelEvent, together with
 * its controller, to ProbLabController.handleModelEvent.
 */
package feature.probabilitylab;

import feature.probabilitylab.model.ProbLabModelEvent;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

import jutils.ErrorLog;

class ProbabilityLabEventListener implements WintabCallback {

	final ProbLabController controller;

	ProbabilityLabEventListener(ProbLabController controller) {
		this.controller = controller;
	}

	@Override
	public void onEvent(ModelEvent e) {
		// Any other event is only logged as a warning, and so is every event while skipChecks is
		// set.
		if (!ProbLabController.skipChecks) {
			if (e instanceof ProbLabModelEvent) {
				ProbLabController.handleModelEvent(controller, (ProbLabModelEvent) e);
				return;
			}
		}
		ErrorLog.warn("Unexpected event:" + e);
	}
}
