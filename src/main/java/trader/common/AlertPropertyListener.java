/*
 * Forwards two named property changes from a property-change source to the owning alert model,
 * which then re-applies its alerts from its own primary and secondary state.
 */
package trader.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import jutils.ErrorLog;

class AlertPropertyListener implements PropertyChangeListener {

	final NewsAlertModel	owner;

	AlertPropertyListener(NewsAlertModel owner_) {
		owner = owner_;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Either property name triggers the same update, with both states read fresh from the
		// owner at event time; any other property name is ignored.
		if (ErrorLog.areEqual("DJ_ALERT_STATE", evt.getPropertyName())) {
			owner.updateAlerts(NewsAlertModel.getPrimaryState(owner), NewsAlertModel.getSecondaryState(owner));
		} else if (ErrorLog.areEqual("PAID_NEWS", evt.getPropertyName())) {
			owner.updateAlerts(NewsAlertModel.getPrimaryState(owner), NewsAlertModel.getSecondaryState(owner));
		}
	}
}
