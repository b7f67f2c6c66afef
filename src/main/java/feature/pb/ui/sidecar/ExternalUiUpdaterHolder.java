/*
 * Holds one view state for a filter layout; getState returns the last accepted state, or null
 * until one is accepted, and destroy releases nothing.
 */
package feature.pb.ui.sidecar;

import javax.swing.JCheckBox;

import jutils.ErrorLog;

import scanner.sidecar.vehicle.ViewState;
import scanner.sidecar.vehicle.ViewStateHolder;

class ExternalUiUpdaterHolder implements ViewStateHolder {
	ExternalUiUpdaterHolder(FilterLayoutBuilder d) {
		owner = d;
	}

	final FilterLayoutBuilder owner;
	private ViewState updater;

	@Override
	public void destroy() {
		// do not need to do anything here

	}

	@Override
	public ViewState getState() {
		return updater;
	}

	@Override
	public void setState(ViewState u) {
		// Only check-box states are kept; any other is logged and dropped, leaving the earlier
		// state in place.
		if (!(u.getComponent() instanceof JCheckBox)) {
			ErrorLog.warn("BTT: unable to register external ui updater for %s filter",
					new Object[]{"BT_OPTIMIZATION_VENDOR"});
			return;
		}
		updater = u;
	}
}
