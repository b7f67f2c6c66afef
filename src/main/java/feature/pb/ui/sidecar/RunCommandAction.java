/*
 * Action that runs the selector panel's after-refresh runnable each time it fires; the given name
 * goes to the base handler.
 */
package feature.pb.ui.sidecar;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler;

class RunCommandAction extends ActionHandler {

	RunCommandAction(FilterSelectorPanel c, String res) {
		super(res);
		controller = c;
	}

	final FilterSelectorPanel controller;

	@Override
	public void actionPerformed(ActionEvent e) {
		FilterSelectorPanel.getAfterRefresh(controller).run();
	}

}
