/*
 * On each action, asks the client's SSO handler to perform the SSO action for the owner's action
 * key, then passes the event to ActionEventUtil.finish.
 */
package scanner.sidecar.vehicle;

import feature.ssoserver.SsoAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jcolumn.ActionEventUtil;

class SsoKeyActionListener implements ActionListener {
	final ServiceRestrictionLines owner;

	SsoKeyActionListener(ServiceRestrictionLines generator) {
		this.owner = generator;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		FilterSelectionPanel.getClient().getSsoHandler().perform(SsoAction.of(owner.actionKey));
		ActionEventUtil.finish(event);
	}
}
